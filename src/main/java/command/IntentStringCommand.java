package command;

import android.content.Intent;

import api.ApiContext;
import app.model2.Tournament;
import notification.Notification;
import app.repository.TournamentRepository;
import work.BaseTask;
import work.NotificationRegistry;
import work.TaskCallback;

/**
 * A background task whose notification comes from a paired-stats repository query.
 */
public class IntentStringCommand
extends BaseTask {
    private final int firstValue;
    private final int secondValue;
    private final String first;
    private final String second;
    private final TournamentRepository helper;

    private IntentStringCommand(ApiContext apiContext, int taskId, int firstValue, int secondValue, String first, String second) {
        super(apiContext, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.first = first;
        this.second = second;
        this.helper = new TournamentRepository();
    }

    /**
     * The command is submitted only when the registry allows a start. The callback is registered
     * either way.
     */
    public static void enqueue(ApiContext apiContext, int taskId, TaskCallback taskCallback, int firstValue, int secondValue, String first, String second) {
        if (NotificationRegistry.canStart(BaseTask.getTracker())) {
            IntentStringCommand command = new IntentStringCommand(apiContext, taskId, firstValue, secondValue, first, second);
            BaseTask.submit(command);
        }
        NotificationRegistry.addCallback(BaseTask.getTracker(), taskCallback);
    }

    /**
     * Throws ClassCastException if the tracked result is not a Tournament.
     */
    public static Tournament fromIntent(Intent intent) {
        return (Tournament)BaseTask.getTracker().readResult(intent);
    }

    @Override
    protected Notification createNotification() {
        // Uses the values captured when the command was created.
        return this.helper.observePairedStats(this.firstValue, this.secondValue, this.first, this.second);
    }
}
