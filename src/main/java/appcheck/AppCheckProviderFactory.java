/*
 * Wraps an UnavailableAppCheckProvider under the AppCheckTokenListener type, keeping it in a
 * public field and overriding no listener methods.
 */
package appcheck;

import com.google.firebase.appcheck.interop.AppCheckTokenListener;

public final class AppCheckProviderFactory
implements AppCheckTokenListener {
    public final UnavailableAppCheckProvider provider;

    public AppCheckProviderFactory(UnavailableAppCheckProvider unavailableAppCheckProvider) {
        this.provider = unavailableAppCheckProvider;
    }
}
