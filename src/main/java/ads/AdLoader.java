/*
 * Queues one push-token upload at a time. Callers share the task that is already running and get
 * its result through the registry's callbacks. buildNotification runs the backend request with the
 * stored tournament id, token, device info and session.
 */
package ads;

import android.app.Activity;

import api.ApiContext;
import app.repository.NotificationHelper;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Sends the device's push token to the backend (saveNotificationToken.js) with the session and the
 * device description, so that the backend can reach this device.
 */
public class AdLoader extends BaseTask {

    private final NotificationHelper helper = new NotificationHelper();
    private final int tournamentId;
    private final String pushToken;
    private final String session;
    private final String deviceInfo;

    private AdLoader(int requestCode, int tournamentId, String pushToken, String session, String deviceInfo) {
        super(new ApiContext(), requestCode);
        this.tournamentId = tournamentId;
        this.pushToken = pushToken;
        this.session = session;
        this.deviceInfo = deviceInfo;
    }

    public static void loadAd(Activity host, int requestCode, TaskCallback callback, int tournamentId, String pushToken, String session, String deviceInfo) {
        // A second call while a task of this class is still in flight queues nothing new. Its
        // callback is attached to the running task instead.
        if (NotificationRegistry.isIdle(registry(AdLoader.class))) {
            enqueue(new AdLoader(requestCode, tournamentId, pushToken, session, deviceInfo));
        }
        NotificationRegistry.attach(registry(AdLoader.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // The helper takes the device info before the session, which is the reverse of the
        // constructor's order.
        return helper.fetchFriendListAsync(tournamentId, pushToken, deviceInfo, session);
    }
}
