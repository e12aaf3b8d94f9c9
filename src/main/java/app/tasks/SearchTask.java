package app.tasks;

import androidx.annotation.NonNull;

import app.api.ApiContext;
import app.notification.Notification;
import notificationdata.NotificationData;
import app.repository.NotificationHelper;
import app.task.BaseTask;
import app.task.NotificationRegistry;
import app.task.TaskCallback;

public class SearchTask extends BaseTask {

    private final NotificationHelper fetcher;
    private final int teamId;
    private final int roundId;
    private final NotificationData sortOrder;
    private final String searchText;

    private SearchTask(@NonNull ApiContext context, int taskId, int teamId, int roundId, @NonNull NotificationData sortOrder, @NonNull String searchText) {
        super(context, taskId);
        this.teamId = teamId;
        this.roundId = roundId;
        this.sortOrder = sortOrder;
        this.searchText = searchText;
        this.fetcher = new NotificationHelper();
    }

    public static void execute(@NonNull ApiContext context, int taskId, @NonNull TaskCallback callback, int teamId, int roundId, @NonNull NotificationData sortOrder, @NonNull String searchText) {
        if (NotificationRegistry.isRunning(getRunner())) {
            enqueue(new SearchTask(context, taskId, teamId, roundId, sortOrder, searchText));
        }
        NotificationRegistry.register(getRunner(), callback);
    }

    @Override
    protected Notification buildRequest() {
        return fetcher.fetchMatchesAsync(teamId, roundId, sortOrder.toNotificationBody(), searchText);
    }
}
