/*
 * Shares one categories load among callers: open enqueues a new task only when this class's slot
 * holds none in flight, then attaches the fragment, which hears at once of a start or result it
 * missed. getSelected reads the list from the intent's "data" extra, or else from the task's own
 * result.
 */
package picker;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import api.ApiContext;
import app.drarerio.ui.DrarerioFragment;
import app.repository.MatchRepository;
import app.repository.Preferences;
import app.core.App;
import notification.Notification;
import task.BaseListTask;
import task.NotificationRegistry;

/**
 * Loads the match categories of the stored tournament, which the matches tab shows as its tabs.
 */
public class MatchPicker extends BaseListTask {

    private final MatchRepository repository = new MatchRepository();
    private final int tournamentId;

    private MatchPicker(ApiContext context, int requestCode, int tournamentId) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
    }

    public static void open(ApiContext context, int requestCode, DrarerioFragment callback, FragmentManager fragmentManager) {
        if (NotificationRegistry.isIdle(registry(MatchPicker.class))) {
            // The tournament id is read when the task is created, so a later change in the
            // preferences reaches only the next load.
            enqueue(new MatchPicker(context, requestCode, Preferences.getInstance(App.getInstance()).getTournamentId()));
        }
        NotificationRegistry.attach(registry(MatchPicker.class), callback);
    }

    public static List getSelected(Intent intent) {
        return registry(MatchPicker.class).parse(intent);
    }

    @Override
    protected Notification buildNotification() {
        return repository.getMatchesAsync(tournamentId);
    }
}
