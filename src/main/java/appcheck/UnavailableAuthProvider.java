/*
 * Stands in for an authentication source that is not available: getToken always fails with
 * FirebaseApiNotAvailableException, and the only user ever reported is User.ANONYMOUS. A listener
 * gets that user as soon as it is set. It gets it again when the deferred provider arrives, at
 * which point refreshCount is also bumped.
 */
package appcheck;

import com.google.firebase.FirebaseApiNotAvailableException;

import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class UnavailableAuthProvider
extends AppCheckProvider {
    private Listener listener;
    private int refreshCount;
    private final IdTokenListener factory = new AuthProviderFactory(this);
    private boolean ready;

    public UnavailableAuthProvider(Deferred deferred) {
        // If whenAvailable runs the callback at once, listener is still null here, so only
        // refreshCount changes.
        deferred.whenAvailable(provider -> this.onProviderAvailable(provider));
    }

    private synchronized User getSignedOutUser() {
        return User.ANONYMOUS;
    }

    private void onProviderAvailable(Provider provider) {
        synchronized (this) {
            provider.get();
            UnavailableAuthProvider.this.notifyListener();
        }
    }

    private synchronized void notifyListener() {
        ++this.refreshCount;
        Listener current = this.listener;
        if (current != null) {
            current.onValue(this.getSignedOutUser());
        }
    }

    @Override
    public synchronized Task getToken() {
        return Tasks.forException(new FirebaseApiNotAvailableException("auth is not available"));
    }

    @Override
    public synchronized void markReady() {
        this.ready = true;
    }

    @Override
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
        // The listener must be non-null, and it is called while this object's lock is held.
        listener.onValue(this.getSignedOutUser());
    }
}
