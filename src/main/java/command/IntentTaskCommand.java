/*
 * Background task that requests a notification from TournamentRepository.observeNamedStats with
 * two integers and two strings. enqueue creates and enqueues a command only if this class's
 * registry reports idle, and always attaches the callback. The result is later retrieved from an
 * Intent through fromIntent.
 */
package command;

import android.content.Intent;

import api.ApiContext;
import app.model2.Tournament;
import notification.Notification;
import app.repository.TournamentRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class IntentTaskCommand
extends BaseTask {
    private final int firstValue;
    private final int secondValue;
    private final String first;
    private final String second;
    private final TournamentRepository helper;

    private IntentTaskCommand(ApiContext apiContext, int taskId, int firstValue, int secondValue, String first, String second) {
        super(apiContext, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.first = first;
        this.second = second;
        this.helper = new TournamentRepository();
    }

    public static void enqueue(ApiContext apiContext, int taskId, TaskCallback taskCallback, int firstValue, int secondValue, String first, String second) {
        // If isIdle is false, these arguments are ignored and the callback is attached to the
        // registry.
        if (NotificationRegistry.isIdle(registry(IntentTaskCommand.class))) {
            IntentTaskCommand command = new IntentTaskCommand(apiContext, taskId, firstValue, secondValue, first, second);
            enqueue(command);
        }
        NotificationRegistry.attach(registry(IntentTaskCommand.class), taskCallback);
    }

    public static Tournament fromIntent(Intent intent) {
        // The cast throws ClassCastException when takeResult returns something other than a
        // Tournament.
        return (Tournament)registry(IntentTaskCommand.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        return this.helper.observeNamedStats(this.firstValue, this.secondValue, this.first, this.second);
    }
}
