/*
 * Abstract contract for a token source: fetch a token task, mark readiness and register a
 * listener.
 */
package appcheck;

import com.google.firebase.firestore.util.Listener;

import com.google.android.gms.tasks.Task;

public abstract class AppCheckProvider {
    public abstract Task getToken();

    public abstract void markReady();

    public abstract void setListener(Listener listener);
}
