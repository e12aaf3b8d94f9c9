/*
 * Builds a set of values from a group of providers, resolving them lazily on the first get. Before
 * that, addProvider only records providers in pendingElements. get creates resolvedSet, calls
 * every pending provider and then drops the pending set; after that, addProvider calls each new
 * provider right away. Callers receive a read-only view of resolvedSet, so later additions show
 * through it.
 */
package app.provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

class SetProvider
implements Provider {
    private volatile Set resolvedSet = null;
    private volatile Set pendingElements = Collections.newSetFromMap(new ConcurrentHashMap());

    SetProvider(Collection collection) {
        this.pendingElements.addAll(collection);
    }

    static SetProvider of(Collection collection) {
        // The cast throws ClassCastException for a collection that is not a Set.
        Set set = (Set)collection;
        return new SetProvider(set);
    }

    private synchronized void resolveElements() {
        Iterator iterator = this.pendingElements.iterator();
        while (iterator.hasNext()) {
            this.resolvedSet.add(((Provider)iterator.next()).get());
        }
        this.pendingElements = null;
    }

    synchronized void addProvider(Provider provider) {
        Set set = this.resolvedSet;
        if (set == null) {
            this.pendingElements.add(provider);
        } else {
            set.add(provider.get());
        }
    }

    @Override
    public Set get() {
        if (this.resolvedSet == null) {
            SetProvider setProvider = this;
            synchronized (setProvider) {
                if (this.resolvedSet == null) {
                    this.resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    this.resolveElements();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
