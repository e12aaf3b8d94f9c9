/*
 * Background task that requests rankings for a season with ids taken from a Tournament and a
 * Member. The result intent is built here instead of by the base class and carries the result
 * under "data" plus the member under "user", which getUser reads back. start queues a task only
 * while this class's registry is idle and always attaches the callback.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcelable;

import app.model2.Member;
import app.model2.Tournament;
import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class UserProfileRequest extends BaseTask {

    private final TournamentRepository service;
    private final int seasonId;
    private final Tournament profile;
    private final Member user;
    private final String name;

    private UserProfileRequest(ApiContext apiContext, int taskID, int seasonId, Tournament profile, Member user, String code) {
        super(apiContext, taskID);

        this.seasonId = seasonId;
        this.profile = profile;
        this.user = user;
        this.name = code;

        this.service = new TournamentRepository();
    }

    /**
     * Starts a task only when registry(UserProfileRequest.class) is idle; the callback is attached regardless.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int seasonId, Tournament profile, Member user, String code) {
        if (NotificationRegistry.isIdle(registry(UserProfileRequest.class))) {
            enqueue(new UserProfileRequest(apiContext, taskID, seasonId, profile, user, code));
        }
        NotificationRegistry.attach(registry(UserProfileRequest.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // profile and user must be non-null, since only their ids are sent along with the season
        // id and code.
        return service.observeRankings(seasonId, profile.getId(), user.getId(), name);
    }

    public static Member getUser(Intent intent) {
        // Reads the member written by buildResultIntent under the same key.
        return intent.getParcelableExtra("user");
    }

    @Override
    protected Intent buildResultIntent() {
        // A fresh intent is used, so only the "data" and "user" extras are present.
        Intent intent = new Intent();
        // getResult() must be Parcelable here, or the cast throws ClassCastException.
        intent.putExtra("data", (Parcelable) getResult());
        // The member passed to start comes back unchanged for getUser.
        intent.putExtra("user", user);
        return intent;
    }

}
