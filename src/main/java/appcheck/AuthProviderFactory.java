/*
 * Wraps an UnavailableAuthProvider under the IdTokenListener type, holding it in a public field
 * with no other behavior.
 */
package appcheck;

import com.google.firebase.auth.internal.IdTokenListener;

public final class AuthProviderFactory
implements IdTokenListener {
    public final UnavailableAuthProvider provider;

    public AuthProviderFactory(UnavailableAuthProvider unavailableAuthProvider) {
        this.provider = unavailableAuthProvider;
    }
}
