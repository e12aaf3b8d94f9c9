package app.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import app.api.ApiContext;
import app.notification.Notification;
import app.repository.MessageRepository;
import app.task.BaseListTask;
import app.task.NotificationRegistry;
import app.task.TaskCallback;

public class ListTask extends BaseListTask {
    private final MessageRepository loader;
    private final List ids;

    public ListTask(@NonNull ApiContext context, int taskId, @NonNull List ids) {
        super(context, taskId);
        this.ids = ids;
        loader = new MessageRepository();
    }

    public static void execute(@NonNull ApiContext context, int taskId, @NonNull TaskCallback callback, @NonNull List ids) {
        if (NotificationRegistry.isRunning(getRunner())) {
            enqueue(new ListTask(context, taskId, ids));
        }
        NotificationRegistry.register(getRunner(), callback);
    }

    public static List parseResults(@NonNull Intent intent) {
        return getRunner().parse(intent);
    }

    @Override
    protected Notification buildRequest() {
        return loader.sortAsync(ids);
    }
}
