// Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore): the changes that
// one snapshot of a collection brings.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {

    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentChange> changes) {
        this.changes = changes;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
