/*
 * Background task whose notification comes from TournamentRepository.observeByDate, fed with two
 * integers, a date and a text. enqueue creates and enqueues a command only while this class's
 * registry reports idle; the callback is attached whether or not a command was created.
 */
package command;

import java.util.Date;

import api.ApiContext;
import notification.Notification;
import app.repository.TournamentRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class DateScheduleCommand
extends BaseTask {
    private final int firstValue;
    private final int secondValue;
    private final Date date;
    private final String text;
    /**
     * A fresh repository is created for every command.
     */
    private final TournamentRepository helper;

    private DateScheduleCommand(ApiContext apiContext, int taskId, int firstValue, int secondValue, Date date, String text) {
        super(apiContext, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.date = date;
        this.text = text;
        this.helper = new TournamentRepository();
    }

    public static void enqueue(ApiContext apiContext, int taskId, TaskCallback taskCallback, int firstValue, int secondValue, Date date, String text) {
        // If isIdle returns false, this call's date and other arguments are dropped and just the
        // callback is added.
        if (NotificationRegistry.isIdle(registry(DateScheduleCommand.class))) {
            DateScheduleCommand command = new DateScheduleCommand(apiContext, taskId, firstValue, secondValue, date, text);
            enqueue(command);
        }
        NotificationRegistry.attach(registry(DateScheduleCommand.class), taskCallback);
    }

    @Override
    protected Notification buildNotification() {
        return this.helper.observeByDate(this.firstValue, this.secondValue, this.date, this.text);
    }
}
