// Stand-in for com.google.firebase.events.EventHandler (Firebase components): receives events.
package com.google.firebase.events;

public interface EventHandler<T> {

    void handle(Event<T> event);
}
