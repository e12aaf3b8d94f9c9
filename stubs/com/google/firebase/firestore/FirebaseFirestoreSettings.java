// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (Cloud Firestore): the
// in-memory store has nothing to set.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {

    public static final class Builder {

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
