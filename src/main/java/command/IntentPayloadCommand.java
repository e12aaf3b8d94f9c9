/*
 * Background task that builds a notification from TournamentRepository.observeFilteredStats with
 * two integers, a text and a PointSystem. enqueue creates and enqueues a command only when this
 * class's registry reports idle, and attaches the callback either way. fromIntent extracts the
 * result from an Intent.
 */
package command;

import android.content.Intent;

import api.ApiContext;
import app.model2.PointSystem;
import app.model2.Tournament;
import notification.Notification;
import app.repository.TournamentRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class IntentPayloadCommand
extends BaseTask {
    private final int firstValue;
    private final int secondValue;
    private final String text;
    private final PointSystem payload;
    private final TournamentRepository helper;

    private IntentPayloadCommand(ApiContext apiContext, int taskId, int firstValue, int secondValue, String text, PointSystem payload) {
        super(apiContext, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.text = text;
        this.payload = payload;
        this.helper = new TournamentRepository();
    }

    public static void enqueue(ApiContext apiContext, int taskId, TaskCallback taskCallback, int firstValue, int secondValue, String text, PointSystem payload) {
        // A registry that is not idle gets no new command, so this text and payload are discarded
        // while the callback is attached.
        if (NotificationRegistry.isIdle(registry(IntentPayloadCommand.class))) {
            IntentPayloadCommand command = new IntentPayloadCommand(apiContext, taskId, firstValue, secondValue, text, payload);
            enqueue(command);
        }
        NotificationRegistry.attach(registry(IntentPayloadCommand.class), taskCallback);
    }

    public static Tournament fromIntent(Intent intent) {
        // Casting the result from takeResult means any result other than a Tournament throws
        // ClassCastException.
        return (Tournament)registry(IntentPayloadCommand.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        // The repository takes the point system before the text, the reverse of the constructor's
        // order.
        return this.helper.observeFilteredStats(this.firstValue, this.secondValue, this.payload, this.text);
    }
}
