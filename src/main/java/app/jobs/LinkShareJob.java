/*
 * Queues a player-stats fetch that takes four ints, an image string and a session string, as a
 * BaseTask. start enqueues a job only when the registry for this class is idle, and it attaches
 * the callback in every case. buildResultIntent builds a new Intent holding the task result under
 * "data" and the image under "link". getLink reads that "link" key back.
 */
package app.jobs;

import android.content.Intent;
import android.os.Parcelable;

import api.ApiContext;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Fetches player stats from four ints, an image link and a session, and returns the result in its
 * own Intent.
 */
public class LinkShareJob extends BaseTask {
    private final UserRepository worker;
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;
    private final int fourthValue;
    private final String image;
    private final String session;

    private LinkShareJob(ApiContext ctx, int taskId, int firstValue, int secondValue, int thirdValue, int fourthValue, String image, String session) {
        super(ctx, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.image = image;
        this.session = session;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, int firstValue, int secondValue, int thirdValue, int fourthValue, String image, String session){
        // If this class's job is already running, the new image and session are not used and only
        // the callback is attached.
        if (NotificationRegistry.isIdle(registry(LinkShareJob.class))) enqueue(new LinkShareJob(ctx, taskId, firstValue, secondValue, thirdValue, fourthValue, image, session));
        NotificationRegistry.attach(registry(LinkShareJob.class), callback);
    }

    public static String getLink(Intent result) {
        // This returns null when the Intent has no "link" extra.
        return result.getStringExtra("link");
    }

    @Override protected Notification buildNotification() {
        return worker.fetchPlayerStatsWithKeyAsync(firstValue, secondValue, thirdValue, fourthValue, image, session);
    }

    @Override protected Intent buildResultIntent(){
        Intent result = new Intent();
        // This throws ClassCastException unless getResult is null or Parcelable.
        result.putExtra("data", (Parcelable) getResult());
        result.putExtra("link", image);
        return result;
    }
}
