// Stand-in for com.google.firebase.events.Publisher (Firebase components): a source of events.
// The project calls none of its members.
package com.google.firebase.events;

public interface Publisher {
}
