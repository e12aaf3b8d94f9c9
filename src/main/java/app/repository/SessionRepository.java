/*
 * Loads reminders from LocalStore and shapes them for display, and separately sends the backend's
 * registerOnTournament request. A reminder counts as expired once its end time lies before now; a
 * reminder with no end time never expires. filterValid returns only live reminders, each marked
 * dismissed if Preferences has silenced that id, while splitExpired keeps every reminder but
 * separates past from upcoming. Each public method only wraps its work in
 * Notification.fromSupplier.
 */
package app.repository;

import android.content.Context;

import com.google.common.collect.Lists;

import java.util.List;

import app.api.Wrappers;
import app.core.App;
import app.model2.Reminder;
import app.model2.ReminderList;
import app.model2.ResultPage2;
import app.norverix.chat.LocalStore;
import app.norverix.chat.BackendApi;
import notification.Notification;
import reactive.Task;
import app.util2.DateUtils;

public class SessionRepository {

    // dependencies
    private final BackendApi remoteService;
    private final LocalStore localStore;

    // constructor

    public SessionRepository() {
        this.remoteService = BackendApi.getInstance();
        this.localStore = LocalStore.getInstance();
    }

    // local methods

    private Context getContext() {
        return App.getInstance().getBaseContext();
    }

    // both

    private List<Reminder> loadSessions() {
        return Wrappers.wrapAll(this.localStore.getReminders());
    }

    // local

    private Task getValidSessionsTask() {
        return Notification.just(this.filterValid(this.loadSessions()));
    }

    private Task getExpiredSessionsTask() {
        return Notification.just(this.splitExpired(this.loadSessions()));
    }

    // remote

    private Task fetchRemoteTask(int tournamentId, int playerId, String pushToken) {
        return Notification.just(this.fetchRemote(tournamentId, playerId, pushToken));
    }

    // local

    private List<Reminder> filterValid(List<Reminder> reminders) {
        final List<Reminder> filteredReminders = Lists.newArrayList();
        final Preferences preferences = Preferences.getInstance(this.getContext());

        for (Reminder reminder : reminders) {
            // This test is the exact negation of the one in splitExpired, so a reminder ending
            // precisely now counts as valid in both. The dismissed flag is written onto the
            // reminder object itself.
            if (reminder.getEndTime() == null || !reminder.getEndTime().before(DateUtils.now())) {
                boolean dismissed = preferences.isTournamentSilenced(reminder.getId());
                reminder.setDismissed(dismissed);
                filteredReminders.add(reminder);
            }
        }

        return filteredReminders;
    }

    private ReminderList splitExpired(List<Reminder> reminders) {
        final ReminderList pastReminders = new ReminderList();

        for (Reminder reminder : reminders) {
            // Each reminder lands in exactly one list. Only the past list is sorted; the upcoming
            // list keeps LocalStore's order.
            if (reminder.getEndTime() != null && reminder.getEndTime().before(DateUtils.now()))
                pastReminders.addPast(reminder);
            else
                pastReminders.addUpcoming(reminder);
        }

        pastReminders.sortPast();
        return pastReminders;
    }

    // remote

    private ResultPage2 fetchRemote(int tournamentId, int playerId, String pushToken) {
        // Despite the method name, this sends the registerOnTournament request and casts the
        // wrapped response to ResultPage2.
        return (ResultPage2) Wrappers.wrapOne(this.remoteService.registerOnTournament(tournamentId, playerId, pushToken));
    }

    // async

    public Notification loadValidSessionsAsync() {
        return Notification.fromSupplier(this::getValidSessionsTask);
    }

    public Notification loadExpiredSessionsAsync() {
        return Notification.fromSupplier(this::getExpiredSessionsTask);
    }

    public Notification fetchRemoteAsync(int tournamentId, int playerId, String pushToken) {
        return Notification.fromSupplier(() -> this.fetchRemoteTask(tournamentId, playerId, pushToken));
    }
}
