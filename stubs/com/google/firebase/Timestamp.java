// Stand-in for com.google.firebase.Timestamp (Firebase core): a point in time as Firestore stores
// it.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {

    private final long millis;

    public Timestamp(Date date) {
        this.millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }
}
