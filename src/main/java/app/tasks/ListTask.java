/*
 * Background task that sorts a list of ids through MessageRepository; execute enqueues it and
 * attaches the caller's callback, and parseResults reads the list back from the result intent.
 */
package app.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import api.ApiContext;
import notification.Notification;
import app.repository.MessageRepository;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class ListTask extends BaseListTask {
    private final MessageRepository loader;
    private final List ids;

    public ListTask(@NonNull ApiContext context, int taskId, @NonNull List ids) {
        super(context, taskId);
        this.ids = ids;
        loader = new MessageRepository();
    }

    public static void execute(@NonNull ApiContext context, int taskId, @NonNull TaskCallback callback, @NonNull List ids) {
        // Every list is sorted, even while an earlier one is: its messages would be lost otherwise.
        enqueue(new ListTask(context, taskId, ids));
        // The callback goes to the registry shared by every ListTask run.
        NotificationRegistry.attach(registry(ListTask.class), callback);
    }

    public static List parseResults(@NonNull Intent intent) {
        return registry(ListTask.class).parse(intent);
    }

    @Override
    protected Notification buildNotification() {
        // The base task calls this to produce its notification; sortAsync does the sorting.
        return loader.sortAsync(ids);
    }
}
