/*
 * Abstract list task built with no API context and task id 0; parseIntent reads the result list
 * from an intent through this class's registry.
 */
package app.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import task.BaseListTask;

public abstract class IntentResultTask extends BaseListTask {

    protected IntentResultTask() {
        super(null, 0);
    }

    public static List parseIntent(@NonNull Intent intent) {
        return registry(IntentResultTask.class).parse(intent);
    }
}
