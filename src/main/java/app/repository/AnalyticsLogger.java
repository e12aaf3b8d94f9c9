/*
 * Sends named usage events to Firebase Analytics and echoes each one to the local debug log. One
 * lazily created instance is shared, and its constructor tags the Firebase session with the stored
 * user id and user name a single time. Every public log method picks a fixed event string,
 * optionally packs one value into a Bundle, and then calls logEventWithParams, the only place that
 * decides whether Firebase sees the event. The first getInstance() call must come after App has an
 * instance, since the constructor reads its context and preferences.
 */
package app.repository;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.App;
import app.model2.Match;
import app.model2.PointSystem;
import app.model2.ResultPage2;
import app.util2.AndroidUtils;
import app.util2.LogUtils;

public class AnalyticsLogger {

    // singleton
    private static AnalyticsLogger instance;

    // dependencies
    private final FirebaseAnalytics firebaseAnalytics;

    // constructor

    private AnalyticsLogger() {
        // The application context is used rather than an activity, so the cached singleton does
        // not hold on to any screen.
        Context context = App.getInstance().getApplicationContext();
        Preferences preferences = Preferences.getInstance(context);

        int userId = preferences.getUserId();
        String userName = preferences.getUserName();

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // User identity is applied only here; because the instance is cached, a later change of
        // the stored id or name is not pushed to Firebase by this object. An id of 42 is sent as
        // the string "42".
        this.firebaseAnalytics.setUserId(String.valueOf(userId));
        this.firebaseAnalytics.setUserProperty("USER_NAME", userName);
    }

    // static methods

    public static AnalyticsLogger getInstance() {
        // The first call builds the object and runs the preference reads in the constructor; later
        // calls return the cached one.
        if (instance == null) instance = new AnalyticsLogger();
        return instance;
    }

    // helpers

    private void logEvent(String name) {
        // Null params mean the event carries no extra values.
        logEventWithParams(name, null);
    }

    // this method should be used only here!!!
    private void logEventWithParams(String name, Bundle params) {

        // In debug builds, as reported by AndroidUtils.isDebug(), nothing reaches Firebase, but
        // the local log below still runs, so events stay visible during development.
        if (!AndroidUtils.isDebug()) {
            this.firebaseAnalytics.logEvent(name, params);
        }

        // Null params give an empty message; calling toString on them would throw.
        String message = (params != null) ? params.toString() : "";
        // For the settings event the log key reads "LogEvent - SETTINGS_OPEN".
        logInternal(TextUtils.concat("LogEvent", " - ", name).toString(), message);
    }

    // public methods

    public void logSettingsOpen() {
        logEvent("SETTINGS_OPEN");
    }

    public void logWebApp() {
        logEvent("WEB_APP");
    }

    public void logRateAppDialogAccept() {
        logEvent("RATE_APP_DIALOG_ACCEPT");
    }

    public void logNotificationUrl(String url) {
        Bundle params = new Bundle();
        params.putString("URL", url);
        logEventWithParams("NOTIFICATION_URL", params);
    }

    public void logUserRegisterMail() {
        logEvent("USER_REGISTER_MAIL");
    }

    public void logInviteReject() {
        logEvent("INVITE_REJECT");
    }

    public void logInviteRejectNotification() {
        logEvent("INVITE_REJECT_NOTIFICATION");
    }

    public void logInviteRequest() {
        logEvent("INVITE_REQUEST");
    }

    public void logInviteRequestFf() {
        logEvent("INVITE_REQUEST_FF");
    }

    /**
     * Here and in the other GarneNia methods the method name and the event string differ; Firebase
     * records only the string.
     */
    public void logSearchGarneNia() {
        logEvent("SEARCH_FRIEND_TOURNAMENT");
    }

    public void logSendImageMessage() {
        logEvent("SEND_IMAGE_MESSAGE");
    }

    public void logInviteSend() {
        logEvent("INVITE_SEND");
    }

    public void logInviteSendNotification() {
        logEvent("INVITE_SEND_NOTIFICATION");
    }

    /**
     * match must be non-null. Its id goes in as an int under MATCH_ID, the same key that
     * logModifyMatchResult uses.
     */
    public void logSendMatchResult(Match match) {
        Bundle params = new Bundle();
        params.putInt("MATCH_ID", match.getId());
        logEventWithParams("SEND_MATCH_RESULT", params);
    }

    public void logSendTextMessage() {
        logEvent("SEND_TEXT_MESSAGE");
    }

    public void logShareApp() {
        logEvent("SHARE_APP");
    }

    public void logShareAppSearch() {
        logEvent("SHARE_APP_SEARCH");
    }

    public void logShareGarneNia() {
        logEvent("SHARE_FRIEND_TOURNAMENT");
    }

    public void logChangeCountSince() {
        logEvent("CHANGE_COUNT_SINCE");
    }

    public void logChangeCountUntil() {
        logEvent("CHANGE_COUNT_UNTIL");
    }

    public void logUpdateGarneNiaPrivacy(boolean isPublic) {
        Bundle params = new Bundle();
        params.putBoolean("PUBLIC", isPublic);
        logEventWithParams("UPDATE_FRIEND_TOURNAMENT_PRIVACY", params);
    }

    public void logUploadCoverImage() {
        logEvent("UPLOAD_COVER_IMAGE");
    }

    public void logUploadGarneNiaImage() {
        logEvent("UPLOAD_FRIEND_TOURNAMENT_IMAGE");
    }

    public void logUploadProfileImage() {
        logEvent("UPLOAD_PROFILE_IMAGE");
    }

    public void logInviteAccept() {
        logEvent("INVITE_ACCEPT");
    }

    public void logInviteAcceptNotification() {
        logEvent("INVITE_ACCEPT_NOTIFICATION");
    }

    /**
     * Despite the parameter name, the value is a PointSystem; its getName() is recorded under
     * POINT_SYSTEM, and a null argument throws.
     */
    public void logChangePointSystem(PointSystem phase) {
        Bundle params = new Bundle();
        params.putString("POINT_SYSTEM", phase.getName());
        logEventWithParams("CHANGE_POINT_SYSTEM", params);
    }

    public void logChangeTournament(String name) {
        Bundle params = new Bundle();
        params.putString("TOURNAMENT_NAME", name);
        logEventWithParams("CHANGE_TOURNAMENT", params);
    }

    public void logGarneNiaCreate(String name) {
        Bundle params = new Bundle();
        params.putString("NAME", name);
        logEventWithParams("FRIEND_TOURNAMENT_CREATE", params);
    }

    public void logGarneNiaDelete() {
        logEvent("FRIEND_TOURNAMENT_DELETE");
    }

    public void logFoundEasterEgg() {
        logEvent("FOUND_EASTER_EGG");
    }

    public void logGarneNiaKick(String userName) {
        Bundle params = new Bundle();
        params.putString("USER_NAME", userName);
        logEventWithParams("FRIEND_TOURNAMENT_KICK", params);
    }

    public void logGarneNiaLeave() {
        logEvent("FRIEND_TOURNAMENT_LEAVE");
    }

    /**
     * Public so other code can write to the same debug channel; entries are tagged with this
     * logger object and are never sent to Firebase.
     */
    public void logInternal(String key, String value) {
        LogUtils.logDebugForObject(this, key, value);
    }

    public void logLogOut() {
        logEvent("LOG_OUT");
    }

    public void logUserLoginFacebook() {
        logEvent("USER_LOGIN_FACEBOOK");
    }

    public void logUserLoginGoogle() {
        logEvent("USER_LOGIN_GOOGLE");
    }

    public void logUserLoginMail() {
        logEvent("USER_LOGIN_MAIL");
    }

    public void logModifyMatchResult(Match match) {
        Bundle params = new Bundle();
        params.putInt("MATCH_ID", match.getId());
        logEventWithParams("MODIFY_MATCH_RESULT", params);
    }

    public void logOpenChat() {
        logEvent("OPEN_CHAT");
    }

    public void logSettingsGarneNiaOpen() {
        logEvent("SETTINGS_FRIEND_TOURNAMENT_OPEN");
    }

    public void logTwitterDeveloper() {
        logEvent("TWITTER_ALEX_DOE");
    }

    /**
     * The page title is what gets recorded as USER_NAME; resultPage2 must be non-null.
     */
    public void logProfileOtherOpen(ResultPage2 resultPage2) {
        Bundle params = new Bundle();
        params.putString("USER_NAME", resultPage2.getTitle());
        logEventWithParams("PROFILE_OTHER_OPEN", params);
    }

    public void logFacebookNorverix() {
        logEvent("FACEBOOK_NORVERIX");
    }

    public void logInstagramNorverix() {
        logEvent("INSTAGRAM_NORVERIX");
    }

    public void logTwitterNorverix() {
        logEvent("TWITTER_NORVERIX");
    }

    public void logOpenRules(){
        logEvent("OPEN_RULES");
    }
}
