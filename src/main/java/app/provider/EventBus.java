/*
 * Routes events to handlers registered per event class, each paired with the executor that should
 * run it. Until drainPendingEvents is called, post only appends events to the pendingEvents queue.
 * Draining swaps the queue to null under the lock and re-posts its contents in order; after that,
 * post hands each entry of the set from getSubscribers to that entry's executor. Registration and
 * the queue share this object's monitor.
 */
package app.provider;

import com.google.common.base.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus
implements Subscriber,
Publisher {
    /**
     * Maps an event class to a concurrent map from handler to executor; subscribe creates each
     * inner map on first use.
     */
    private final Map listenersByType = new HashMap();
    private final Executor executor;
    /**
     * Non-null only before the first drain; null means events go straight to dispatch.
     */
    private Queue pendingEvents = new ArrayDeque();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    public static void dispatchEvent(Map.Entry entry, Event event) {
        EventBus.notifyHandler(entry, event);
    }

    // No lookup is performed here; this always throws.
    private synchronized Set getSubscribers(Event event) {
        throw null;
    }

    private static void notifyHandler(Map.Entry entry, Event event) {
        ((EventHandler)entry.getKey()).handle(event);
    }

    @Override
    public void subscribe(Class type, EventHandler handler) {
        // Handlers registered without an executor use the one given to the constructor.
        this.subscribe(type, this.executor, handler);
    }

    @Override
    public synchronized void subscribe(Class type, Executor executor, EventHandler handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.listenersByType.containsKey(type)) {
            this.listenersByType.put(type, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap)this.listenersByType.get(type)).put(handler, executor);
    }

    void drainPendingEvents() {
        Collection pending;
        synchronized (this) {
            pending = this.pendingEvents;
            if (pending != null) {
                // Nulling the queue inside the lock means posts that race with the drain go
                // straight through, and a second drain finds null and does nothing.
                this.pendingEvents = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            for (Object pendingEvent : pending) {
                this.post((Event)pendingEvent);
            }
        }
    }

    public void post(Event event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            Queue queue = this.pendingEvents;
            if (queue != null) {
                queue.add(event);
                return;
            }
        }
        // Each handler is run by its own executor, so delivery may be asynchronous and its order
        // across handlers depends on those executors.
        for (Map.Entry entry : (Set<Map.Entry>)this.getSubscribers(event)) {
            ((Executor)entry.getValue()).execute(() -> EventBus.dispatchEvent(entry, event));
        }
    }
}
