/*
 * Fetches the matches of one tournament category in the background and delivers a Section to the
 * callback. openCategoryMatches enqueues a new task only when NotificationRegistry.isIdle holds
 * for the instance registered under this class, and attaches the callback either way, so a caller
 * arriving during a load is attached to that load. getResultFromIntent reads the outcome back
 * through the same registered instance.
 */
package app.navigation;

import android.content.Intent;

import api.ApiContext;
import app.model2.Section;
import app.repository.MatchRepository;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Loads the matches of one category of a tournament, with the caller's predictions.
 */
public class CategoryNavigator extends BaseTask {

    private final MatchRepository repository = new MatchRepository();
    private final int tournamentId;
    private final int categoryId;
    private final String session;

    private CategoryNavigator(ApiContext context, int requestCode, int tournamentId, int categoryId, String session) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.categoryId = categoryId;
        this.session = session;
    }

    public static void openCategoryMatches(ApiContext context, int requestCode, TaskCallback callback, int tournamentId, int categoryId, String session) {
        if (NotificationRegistry.isIdle(registry(CategoryNavigator.class))) {
            enqueue(new CategoryNavigator(context, requestCode, tournamentId, categoryId, session));
        }
        NotificationRegistry.attach(registry(CategoryNavigator.class), callback);
    }

    /** The loaded category, or null when there is none. */
    public static Section getResultFromIntent(Intent intent) {
        // With no instance registered, null is returned without touching the intent.
        CategoryNavigator task = registry(CategoryNavigator.class);
        return task == null ? null : (Section) task.takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        return repository.getMatchDetailsAsync(tournamentId, categoryId, session);
    }
}
