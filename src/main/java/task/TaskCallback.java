package task;

import android.content.Intent;

import com.dortador.androidrz.exceptions.AbstractException;

/**
 * What a screen hears of a task it started, on the main thread, with the task's request code.
 */
public interface TaskCallback {

    /** The task has started. */
    void onResultReceived(int requestCode, Intent data);

    /** The task has its result; data carries it under "data". */
    void onResultSet(int requestCode, Intent data);

    void onError(int requestCode, AbstractException exception, Intent data);
}
