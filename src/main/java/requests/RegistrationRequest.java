/*
 * Sends one registration for a tournament and person with the given session and yields a
 * ResultPage2. start enqueues only when this class's slot has no task in flight, then attaches the
 * callback to the slot's task. getProfile casts what takeResult finds: the intent's "data" extra,
 * or else the task's own result.
 */
package requests;

import android.content.Intent;

import api.ApiContext;
import app.model2.ResultPage2;
import app.repository.SessionRepository;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Registers the person in a tournament; the result is their profile in it.
 */
public class RegistrationRequest extends BaseTask {

    private final SessionRepository repository = new SessionRepository();
    private final int tournamentId;
    private final int personId;
    private final String session;

    private RegistrationRequest(ApiContext context, int requestCode, int tournamentId, int personId, String session) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.personId = personId;
        this.session = session;
    }

    public static void start(ApiContext context, int requestCode, TaskCallback callback, int tournamentId, int personId, String session) {
        // While an earlier registration is in flight, the new arguments are dropped and the
        // callback hears that earlier task instead.
        if (NotificationRegistry.isIdle(registry(RegistrationRequest.class))) {
            enqueue(new RegistrationRequest(context, requestCode, tournamentId, personId, session));
        }
        NotificationRegistry.attach(registry(RegistrationRequest.class), callback);
    }

    public static ResultPage2 getProfile(Intent intent) {
        // With a null intent the result comes from the last task in this class's slot, so a task
        // must have been started.
        return (ResultPage2) registry(RegistrationRequest.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        return repository.fetchRemoteAsync(tournamentId, personId, session);
    }
}
