// Stand-in for com.google.firebase.FirebaseApiNotAvailableException (Firebase core).
package com.google.firebase;

public class FirebaseApiNotAvailableException extends Exception {

    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
