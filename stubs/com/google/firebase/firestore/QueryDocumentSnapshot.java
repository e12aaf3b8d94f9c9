// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Cloud Firestore): a stored
// document's id and fields.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class QueryDocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Object data) {
        this.id = id;
        this.data = (Map<String, Object>) data;
    }

    public String getId() {
        return id;
    }

    /**
     * A dotted name is one key here; the library follows nested fields.
     */
    public Object get(String field) {
        return data.get(field);
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) data.get(field);
    }
}
