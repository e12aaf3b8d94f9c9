/*
 * Holds a provider that may be supplied later, and lets callers either read through it or register
 * handlers that run once it arrives. Until setDelegate is called, the delegate is the
 * NULL_PROVIDER sentinel, so get() returns null and whenAvailable chains each handler onto the
 * setter field. setDelegate swaps in the real provider under the lock, clears the setter and runs
 * the whole chain once. Instances from createResolved start with a real delegate, so handlers run
 * at once and any setDelegate call throws.
 */
package app.provider;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

class DelegateProvider
implements Provider,
Deferred {
    /**
     * Starting link of the handler chain; it does nothing, so the first queued handler is the
     * first to act.
     */
    private static final Deferred.DeferredHandler NO_OP_SETTER = provider -> DelegateProvider.ignoreProvider(provider);
    private static final Provider NULL_PROVIDER = () -> DelegateProvider.nullValue();
    /**
     * Volatile so that the unlocked reads in whenAvailable and get see a delegate published by
     * setDelegate.
     */
    private volatile Provider delegate;
    private Deferred.DeferredHandler setter;

    private DelegateProvider(Deferred.DeferredHandler setter, Provider delegate) {
        this.setter = setter;
        this.delegate = delegate;
    }

    static DelegateProvider createEmpty() {
        return new DelegateProvider(NO_OP_SETTER, NULL_PROVIDER);
    }

    private static void ignoreProvider(Provider provider) {
    }

    private static Object nullValue() {
        return null;
    }

    private static void chainHandlers(Deferred.DeferredHandler first, Deferred.DeferredHandler second, Provider provider) {
        first.handle(provider);
        second.handle(provider);
    }

    static DelegateProvider createResolved(Provider provider) {
        return new DelegateProvider(null, provider);
    }

    // Runs the handler now if a delegate is set, otherwise queues it until setDelegate is called.
    @Override
    public void whenAvailable(Deferred.DeferredHandler handler) {
        Provider current = this.delegate;
        if (current != NULL_PROVIDER) {
            handler.handle(current);
            return;
        }
        Provider resolved;
        Provider toNotify;
        synchronized (this) {
            resolved = this.delegate;
            if (resolved != NULL_PROVIDER) {
                toNotify = resolved;
            } else {
                Deferred.DeferredHandler previous = this.setter;
                // Each new handler wraps the previous chain and runs after it, so handlers fire in
                // registration order: registering A then B gives NO_OP, A, B.
                this.setter = provider -> DelegateProvider.chainHandlers(previous, handler, provider);
                toNotify = null;
            }
        }
        if (toNotify != null) {
            handler.handle(resolved);
        }
    }

    @Override
    public Object get() {
        return this.delegate.get();
    }

    void setDelegate(Provider provider) {
        if (this.delegate == NULL_PROVIDER) {
            Deferred.DeferredHandler handler;
            synchronized (this) {
                handler = this.setter;
                // Clearing the setter drops the references to the queued handlers; later
                // registrations take the fast path instead.
                this.setter = null;
                this.delegate = provider;
            }
            // The chain runs after the lock is released, so handler code does not hold this
            // object's monitor.
            handler.handle(provider);
            return;
        }
        throw new IllegalStateException("provide() can be called only once.");
    }
}
