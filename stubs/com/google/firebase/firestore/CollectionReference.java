// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore): a collection
// of the in-memory store, named by its path.
package com.google.firebase.firestore;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /**
     * Stores the data as a new document with a new id.
     */
    public Task<DocumentReference> add(Object data) {
        return Tasks.forResult(document(firestore.add(path, data)));
    }

    /**
     * The listener stops when the activity stops.
     */
    public void addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        firestore.listen(path, listener);
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_STOP) firestore.remove(path, listener);
        });
    }
}
