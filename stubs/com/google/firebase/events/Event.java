// Stand-in for com.google.firebase.events.Event (Firebase components): an event posted on a bus.
// The project reads none of its members.
package com.google.firebase.events;

public class Event<T> {
}
