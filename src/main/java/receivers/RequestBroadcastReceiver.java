/*
 * onReceive keeps a context that the session, toast and notification helpers use, and the three
 * TaskCallback methods forward to hooks that do nothing unless a subclass overrides them. Tasks
 * started with getApiContext add their cancel to that ApiContext.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.dortador.androidrz.exceptions.AbstractException;

import api.ApiContext;
import app.repository.Preferences;
import task.TaskCallback;

/**
 * A notification action that starts a request. The request's callbacks reach the receiver as
 * onRequestStarted, onRequestSucceeded and onRequestFailed.
 */
public abstract class RequestBroadcastReceiver extends BroadcastReceiver implements TaskCallback {

    private final ApiContext apiContext = new ApiContext();
    private Context context;

    /**
     * Subclasses must call super.onReceive before any helper below, since each helper reads the
     * context set here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept for the callbacks, which arrive after onReceive has returned.
        this.context = context.getApplicationContext();
    }

    protected ApiContext getApiContext() {
        return apiContext;
    }

    protected String getUserSession() {
        return Preferences.getInstance(context).getUserSession();
    }

    protected void showMessage(int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The tag and id must be the pair the notification was posted with, as the pair identifies it.
     */
    protected void cancelNotification(String tag, int id) {
        NotificationManagerCompat.from(context).cancel(tag, id);
    }

    protected void onRequestStarted(int requestId, Intent intent) {
    }

    protected void onRequestSucceeded(int requestId, Intent intent) {
    }

    protected void onRequestFailed(int requestId, AbstractException exception, Intent intent) {
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        // The task's started call carries the intent from its buildStartIntent.
        onRequestStarted(requestCode, data);
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        // The success intent carries the result under "data" when the result is Parcelable or
        // Serializable.
        onRequestSucceeded(requestCode, data);
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent data) {
        onRequestFailed(requestCode, exception, data);
    }
}
