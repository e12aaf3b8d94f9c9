// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore): the
// in-memory store never fails, so none is made.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
