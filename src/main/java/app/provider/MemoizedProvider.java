/*
 * Wraps a provider so that its value is computed on the first get and served from a cache
 * afterwards.
 */
package app.provider;

import com.google.firebase.inject.Provider;

public class MemoizedProvider
implements Provider {
    /**
     * Sentinel distinct from null, so a null result is cached too and the delegate is not asked
     * again.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    private volatile Object value = UNINITIALIZED;

    public MemoizedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    // Double-checked locking: the delegate is queried once and then released.
    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.value = result;
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
