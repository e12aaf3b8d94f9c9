/*
 * Background task that produces a tournament notification from two integers, a flag and a text,
 * choosing between the finished and upcoming queries of TournamentRepository. Callers go through
 * enqueue, which builds and enqueues a command only when this class's registry reports idle, and
 * attaches the callback either way. A result is read back from an Intent with fromIntent.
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

public class BooleanCommand
extends BaseTask {
    private final int firstValue;
    private final int secondValue;
    private final boolean flag;
    private final String text;
    private final TournamentRepository helper;

    private BooleanCommand(ApiContext apiContext, int taskId, int firstValue, int secondValue, boolean flag, String text) {
        super(apiContext, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.text = text;
        this.helper = new TournamentRepository();
    }

    public static void enqueue(ApiContext apiContext, int taskId, TaskCallback taskCallback, int firstValue, int secondValue, boolean flag, String text) {
        // When isIdle is false no command is built, so this call's arguments are dropped and only
        // the callback is attached.
        if (NotificationRegistry.isIdle(registry(BooleanCommand.class))) {
            BooleanCommand command = new BooleanCommand(apiContext, taskId, firstValue, secondValue, flag, text);
            enqueue(command);
        }
        NotificationRegistry.attach(registry(BooleanCommand.class), taskCallback);
    }

    public static Tournament fromIntent(Intent intent) {
        // The value from takeResult is cast, so a result that is not a Tournament throws
        // ClassCastException.
        return (Tournament)registry(BooleanCommand.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        // A true flag asks for a public group through the finished query, which sends private
        // false. A false flag selects the upcoming one, which sends private true.
        if (this.flag) {
            return this.helper.observeFinished(this.firstValue, this.secondValue, this.text);
        }
        return this.helper.observeUpcoming(this.firstValue, this.secondValue, this.text);
    }
}
