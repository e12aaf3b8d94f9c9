// Stand-in for com.google.firebase.events.Subscriber (Firebase components): registers handlers
// for events of one class, run on the given executor or on the subscriber's own.
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
