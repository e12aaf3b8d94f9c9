package requests;

import android.content.Intent;

import java.util.List;
import java.util.Objects;

import api.ApiContext;
import app.core.App;
import app.model2.ListingPage;
import app.model2.PointSystem;
import app.repository.Preferences;
import app.repository.UserRepository;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Loads a page of a tournament's ranking for one point system: the first page when no ranking is
 * given, else the page after the ones it holds.
 */
public class UserRankingRequests extends BaseTask {

    private final UserRepository repository = new UserRepository();
    private final int tournamentId;
    private final ListingPage ranking;
    private final PointSystem pointSystem;

    private UserRankingRequests(ApiContext context, int requestCode, int tournamentId, ListingPage ranking, PointSystem pointSystem) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.ranking = ranking == null ? new ListingPage() : ranking;
        this.pointSystem = pointSystem;
    }

    public static void request(ApiContext context, int requestCode, TaskCallback callback, int tournamentId, ListingPage ranking, PointSystem pointSystem, int leagueId) {
        UserRankingRequests running = registry(UserRankingRequests.class);
        // Each tab loads its own point system; a task in flight for another tab is not shared.
        if (NotificationRegistry.isIdle(running) || !Objects.equals(running.pointSystem, pointSystem)) {
            enqueue(new UserRankingRequests(context, requestCode, tournamentId, ranking, pointSystem));
        }
        NotificationRegistry.attach(registry(UserRankingRequests.class), callback);
    }

    public static ListingPage parseListing(Intent intent) {
        return (ListingPage) registry(UserRankingRequests.class).takeResult(intent);
    }

    /** The members of the loaded page. */
    public static List parseUsers(Intent intent) {
        return parseListing(intent).getListItems();
    }

    @Override
    protected Notification buildNotification() {
        String session = Preferences.getInstance(App.getInstance()).getUserSession();
        return repository.fetchTournamentDetailsAsync(tournamentId, ranking.getPageSize(), ranking.getOffset(),
                pointSystem == null ? 0 : pointSystem.getPoints(), session);
    }
}
