package appcheck;

import authapi.AuthListener;

public final class AuthProviderFactory
implements AuthListener {
    public final UnavailableAuthProvider provider;

    public AuthProviderFactory(UnavailableAuthProvider unavailableAuthProvider) {
        this.provider = unavailableAuthProvider;
    }
}
