/*
 * Keeps the signed-in user's ids, session, name and pictures, the chosen tournament and theme, and
 * notification and rate-app flags in PrefsStore under "norveRixPreferences". getInstance lazily
 * creates one shared instance and keeps the context from its first call; later contexts are
 * ignored. Getters return fixed defaults when a key is missing, setters write one key each, and
 * the clear methods remove keys so the getters fall back to those defaults.
 */
package app.repository;

import android.content.Context;

import app.prefs.PrefsStore;

public class Preferences extends PrefsStore {

    private static Preferences sInstance;

    private Preferences(Context c) {
        super(c);
    }

    /**
     * Being synchronized makes the null check and the creation happen together, so two threads
     * cannot build two instances.
     */
    public synchronized static Preferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Preferences(context);
        }
        return sInstance;
    }

    @Override
    public String getPrefsName() {
        return "norveRixPreferences";
    }

    public int getAppTheme() {
        return getPrefs().getInt("appTheme", 5);
    }

    /**
     * With no league id saved, it returns the stored tournament id, which itself defaults to 1.
     */
    public int getLeagueId() {
        return getPrefs().getInt("leagueID", getTournamentId());
    }

    // -333 marks an id that has not been stored
    public int getPersonId() {
        return getPrefs().getInt("personID", -333);
    }

    public int getRateAppCounter() {
        return getPrefs().getInt("rateAppCounter", 0);
    }

    public String getFirebaseToken() {
        return getPrefs().getString("firebaseToken", "");
    }

    public int getTournamentId() {
        return getPrefs().getInt("tournamentID", 1);
    }

    /**
     * Returns null until a value is stored. setUserCoverPicture(null) stores "", so after that
     * this returns "" instead of null.
     */
    public String getUserCoverPicture() {
        return getPrefs().getString("userCoverPicture", null);
    }

    public int getUserId() {
        return getPrefs().getInt("userID", -333);
    }

    public String getUserName() {
        return getPrefs().getString("userName", "");
    }

    /**
     * Returns a built-in default image URL until a value is stored. Passing null to the setter
     * stores "", which then hides that default until clearUserProfilePicture removes the key.
     */
    public String getUserProfilePicture() {
        return getPrefs().getString("userProfilePicture", "https://predictions.example/logo.png");
    }

    public String getUserSession() {
        return getPrefs().getString("userSession", "");
    }

    /**
     * True only when both ids differ from -333 and the session is non-empty. Clearing any one of
     * the three, as UserRepository.clearUserSession does, makes it false.
     */
    public boolean isLoggedIn() {
        return getUserId() != -333 && getPersonId() != -333 && !getUserSession().equals("");
    }

    public boolean isRateAppShown() {
        return getPrefs().getBoolean("rateAppShow", false);
    }

    /**
     * Any flag never written reads as true; clearFlag writes false, which is the only way shown
     * here to turn one off.
     */
    public boolean isFlagEnabled(String flagName) {
        return getPrefs().getBoolean(flagName, true);
    }

    public void setMatchReminderEnabled(boolean isEnabled) {
        edit().putBoolean("notificationMatchReminder", isEnabled).apply();
    }

    public boolean isMatchReminderEnabled() {
        return getPrefs().getBoolean("notificationMatchReminder", true);
    }

    public void setEveryResultNotification(boolean isEnabled) {
        edit().putBoolean("notificationForEveryResult", isEnabled).apply();
    }

    public boolean isEveryResultNotificationEnabled() {
        return getPrefs().getBoolean("notificationForEveryResult", true);
    }

    public void setRateAppCounter(int rateAppCounter) {
        edit().putInt("rateAppCounter", rateAppCounter).apply();
    }

    public void setUserId(int userId) {
        edit().putInt("userID", userId).apply();
    }

    public void setUserSession(String userSession) {
        edit().putString("userSession", userSession == null ? "" : userSession).apply();
    }

    public void markRateAppShown() {
        edit().putBoolean("rateAppShow", true).apply();
    }

    public void setAppTheme(int themeId) {
        edit().putInt("appTheme", themeId).apply();
    }

    public void setPersonId(int personId) {
        edit().putInt("personID", personId).apply();
    }

    public void setFirebaseToken(String firebaseToken) {
        edit().putString("firebaseToken", firebaseToken).apply();
    }

    public void setTournamentId(int tournamentId) {
        edit().putInt("tournamentID", tournamentId).apply();
    }

    public void setUserCoverPicture(String userCoverPicture) {
        edit().putString("userCoverPicture", userCoverPicture == null ? "" : userCoverPicture).apply();
    }

    public void setUserName(String userName) {
        edit().putString("userName", userName).apply();
    }

    public void setUserProfilePicture(String userProfilePicture) {
        edit().putString("userProfilePicture", userProfilePicture == null ? "" : userProfilePicture).apply();
    }

    public void clearFlag(String key) {
        edit().putBoolean(key, false).apply();
    }

    /**
     * Reads the current value, with default false, and writes its opposite under
     * "silenced-tournament-<id>". The first toggle for tournament 7 therefore stores true, and a
     * second toggle stores false.
     */
    public void toggleTournamentSilenced(int tournamentId) {
        edit().putBoolean("silenced-tournament-" + tournamentId, !isTournamentSilenced(tournamentId)).apply();
    }

    public boolean isTournamentSilenced(int tournamentId) {
        return getPrefs().getBoolean("silenced-tournament-" + tournamentId, false);
    }

    /**
     * After removal, the getter reports its default again; for example, getPersonId returns -333
     * after clearPersonId.
     */
    public void clearPersonId() {
        removePref("personID");
    }

    public void clearUserId() {
        removePref("userID");
    }

    public void clearUserSession() {
        removePref("userSession");
    }

    public void clearUserProfilePicture() {
        removePref("userProfilePicture");
    }

    public void clearFirebaseToken() {
        removePref("firebaseToken");
    }

    public void clearUserCoverPicture() {
        removePref("userCoverPicture");
    }
}
