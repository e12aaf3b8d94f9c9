// Stand-in for com.google.firebase.inject.Deferred (Firebase components): a Provider that may
// come later; each handler gets it once it is there.
package com.google.firebase.inject;

public interface Deferred<T> {

    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {

        void handle(Provider<T> provider);
    }
}
