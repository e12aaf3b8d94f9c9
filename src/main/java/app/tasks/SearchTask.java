/*
 * Background task that fetches matches for a team, round, sort order and search text through
 * NotificationHelper; execute enqueues it and attaches the caller's callback to this class's
 * registry.
 */
package app.tasks;

import androidx.annotation.NonNull;

import api.ApiContext;
import notification.Notification;
import notificationdata.NotificationData;
import app.repository.NotificationHelper;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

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
        // A new search is enqueued only while the registry is idle; otherwise its arguments are
        // dropped, yet the callback is still attached to the same registry.
        if (NotificationRegistry.isIdle(registry(SearchTask.class))) {
            enqueue(new SearchTask(context, taskId, teamId, roundId, sortOrder, searchText));
        }
        NotificationRegistry.attach(registry(SearchTask.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // The sort order is turned into a request body before the fetch.
        return fetcher.fetchMatchesAsync(teamId, roundId, sortOrder.toNotificationBody(), searchText);
    }
}
