// Stand-in for com.google.firebase.firestore.DocumentChange (Cloud Firestore): the in-memory store
// only adds documents, so each change is an added document.
package com.google.firebase.firestore;

public class DocumentChange {

    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
