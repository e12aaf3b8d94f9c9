package appcheck;

import appcheckapi.AppCheckListener;

/**
 * Holds only a back-reference to its UnavailableAppCheckProvider.
 */
public final class AppCheckProviderFactory
implements AppCheckListener {
    public final UnavailableAppCheckProvider provider;

    public AppCheckProviderFactory(UnavailableAppCheckProvider unavailableAppCheckProvider) {
        this.provider = unavailableAppCheckProvider;
    }
}
