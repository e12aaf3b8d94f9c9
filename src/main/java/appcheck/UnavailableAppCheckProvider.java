/*
 * Stands in for an app-check source that is not available: every token request yields a failed
 * task carrying FirebaseApiNotAvailableException. The constructor registers with the deferred so
 * that, once its provider arrives, the value is fetched under this object's lock and discarded.
 * listener and ready are only stored.
 */
package appcheck;

import com.google.firebase.FirebaseApiNotAvailableException;

import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class UnavailableAppCheckProvider
extends AppCheckProvider {
    private Listener listener;
    /**
     * Field initializers run before the constructor body, so this wrapper exists before
     * whenAvailable can fire.
     */
    private final AppCheckTokenListener factory = new AppCheckProviderFactory(this);
    private boolean ready;

    public UnavailableAppCheckProvider(Deferred deferred) {
        deferred.whenAvailable(provider -> this.onProviderAvailable(provider));
    }

    private void onProviderAvailable(Provider provider) {
        synchronized (this) {
            provider.get();
            return;
        }
    }

    @Override
    public synchronized Task getToken() {
        return Tasks.forException(new FirebaseApiNotAvailableException("AppCheck is not available"));
    }

    @Override
    public synchronized void markReady() {
        this.ready = true;
    }

    @Override
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }
}
