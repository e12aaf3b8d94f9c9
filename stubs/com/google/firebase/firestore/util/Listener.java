// Stand-in for com.google.firebase.firestore.util.Listener (Firestore): receives each new value.
package com.google.firebase.firestore.util;

public interface Listener<T> {

    void onValue(T value);
}
