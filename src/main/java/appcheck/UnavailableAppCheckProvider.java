package appcheck;

import com.google.firebase.FirebaseApiNotAvailableException;

import appcheckapi.AppCheckListener;
import common.Listener;
import inject.Deferred;
import inject.Provider;

import tasks.Task;
import tasks.Tasks;

/**
 * Every getToken call fails with FirebaseApiNotAvailableException.
 */
public final class UnavailableAppCheckProvider
extends AppCheckProvider {
    private Listener listener;
    private final AppCheckListener factory = new AppCheckProviderFactory(this);
    private boolean ready;

    public UnavailableAppCheckProvider(Deferred deferred) {
        // The callback takes this object's lock, which every public method also holds.
        deferred.whenAvailable(provider -> this.onProviderAvailable(provider));
    }

    private void onProviderAvailable(Provider provider) {
        synchronized (this) {
            android.support.v4.media.session.b_2.a(provider.get());
            return;
        }
    }

    @Override
    public synchronized Task getToken() {
        // A new failed Task is created on each call. Nothing is cached.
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
