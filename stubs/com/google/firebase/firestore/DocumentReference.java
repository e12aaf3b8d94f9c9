// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore): a document path
// of the in-memory store.
package com.google.firebase.firestore;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }
}
