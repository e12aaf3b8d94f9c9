// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore): a small document
// store in the memory of the process. Each added document reaches every listener of its collection
// on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // collection path -> its documents, oldest first
    private final Map<String, List<QueryDocumentSnapshot>> documents = new HashMap<>();
    private final Map<String, List<EventListener<QuerySnapshot>>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized String add(String path, Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        QueryDocumentSnapshot document = new QueryDocumentSnapshot(id, stored(data));
        documents.computeIfAbsent(path, p -> new ArrayList<>()).add(document);
        for (EventListener<QuerySnapshot> listener : listeners.getOrDefault(path, new ArrayList<>())) {
            post(path, listener, List.of(document));
        }
        return id;
    }

    /**
     * The first snapshot holds every document already stored, as a real listener receives them.
     */
    synchronized void listen(String path, EventListener<QuerySnapshot> listener) {
        listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        post(path, listener, new ArrayList<>(documents.getOrDefault(path, new ArrayList<>())));
    }

    synchronized void remove(String path, EventListener<QuerySnapshot> listener) {
        listeners.getOrDefault(path, new ArrayList<>()).remove(listener);
    }

    private void post(String path, EventListener<QuerySnapshot> listener, List<QueryDocumentSnapshot> added) {
        mainHandler.post(() -> {
            // A listener removed before its turn receives nothing.
            synchronized (this) {
                if (!listeners.getOrDefault(path, new ArrayList<>()).contains(listener)) return;
            }
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot document : added) changes.add(new DocumentChange(document));
            listener.onEvent(new QuerySnapshot(changes), null);
        });
    }

    /**
     * Values are kept as Firestore keeps them: dates as Timestamp, whole numbers as Long.
     */
    private static Object stored(Object value) {
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(entry.getKey()), stored(entry.getValue()));
            return map;
        }
        return value;
    }
}
