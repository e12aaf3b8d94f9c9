/*
 * Wraps BackendApi requests for profile and ranking pages, profile updates, sign-in through
 * password, Google or Facebook, registration, password reset, mail confirmation and user search.
 * It also keeps the signed-in user in Preferences. A login result goes through
 * fetchAndStoreUserAsync, which copies its fields into Preferences and subscribes to the user's
 * first tournament. buildUserFromPrefs and buildUserSettingsFromPrefs read those fields back, and
 * clearUserSession removes them. The field mapping is the same in both directions: total is the
 * user id, offset2 the person id, title the name, code the session, cursor the cover picture and
 * subtitle the profile picture.
 */
package app.repository;

import android.content.Context;

import com.google.common.collect.Lists;

import notification.Notification;
import reactive.Task;

import com.facebook.login.LoginManager;

import app.norverix.chat.BackendApi;

import java.util.List;

import app.api.Wrappers;

import app.common.AppUtils;

import app.model2.ResultPage2;
import app.model2.ListingPage;
import app.model2.Token;
import app.model2.Reminder;
import app.model2.ReminderSlot;
import app.model2.Member;

import app.util2.CollectionUtils;

/**
 * Each public method returns a Notification whose request runs only when its lambda is invoked.
 * The private helpers call BackendApi and cast the wrapped result.
 */
public class UserRepository {

    /**
     * Taken from BackendApi.getInstance, so it is the same API object the other repositories use.
     */
    private final BackendApi api;

    public UserRepository() {
        api = BackendApi.getInstance();
    }

    /**
     * Requests the page through getProfile with the language code and replaces its items with a
     * reordered copy. The cast of getItems assumes every item is a ReminderSlot.
     */
    private ResultPage2 fetchTournamentRanking(int tournamentId, int categoryId, int offset, int limit, int orderFlag, String filter) {
        ResultPage2 page = (ResultPage2) Wrappers.wrapOne(api.getProfile(tournamentId,
                                               categoryId,
                                               offset,
                                               limit,
                                               orderFlag,
                                               AppUtils.getLanguageCode(),
                                               filter));

        List<ReminderSlot> ordered = Lists.newArrayList();
        
        // Entries of the requested tournament go to the front
        for (ReminderSlot slot : (List<ReminderSlot>) page.getItems()) {
            // Each match is inserted at index 0, so matches end up in reverse of their arrival
            // order. Example with tournamentId 3 and reminder ids [A:3, B:5, C:3]: A gives [A], B
            // gives [A, B], C gives [C, A, B].
            if (slot.getReminder().getId() == tournamentId) {
                ordered.add(0, slot);
            } else {
                ordered.add(slot);
            }
        }
        
        page.setItems(ordered);

        return page;
    }

    /**
     * Fetches a page through getRanking and returns it as wrapped, without reordering.
     */
    private ListingPage fetchTournamentDetails(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return (ListingPage) Wrappers.wrapOne(api.getRanking(tournamentId,
                               categoryId,
                               offset,
                               limit,
                               AppUtils.getLanguageCode(),
                               filter));
    }

    private Task fetchUserInfoCall(String filter) {
        return Notification.just(requestUserInfo(filter));
    }

    /**
     * With no key filter, "-" is passed to updateProfile in its place.
     */
    private Task fetchPlayerStatsCall(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return Notification.just(requestPlayerStats(tournamentId, categoryId, offset, limit, "-", filter));
    }

    /**
     * With no key filter, "-" is passed to updateProfileDetails in its place.
     */
    private Task fetchPlayerHistoryCall(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return Notification.just(requestPlayerHistory(tournamentId, categoryId, offset, limit, "-", filter));
    }

    private Task fetchPlayerStatsWithKeyCall(int tournamentId, int categoryId, int offset, int limit, String keyFilter, String filter) {
        return Notification.just(requestPlayerStats(tournamentId, categoryId, offset, limit, keyFilter, filter));
    }

    private Task fetchPlayerHistoryWithKeyCall(int tournamentId, int categoryId, int offset, int limit, String keyFilter, String filter) {
        return Notification.just(requestPlayerHistory(tournamentId, categoryId, offset, limit, keyFilter, filter));
    }

    private Task fetchSessionDataCallWithKey(String email, String keyFilter, String languageCode, String sessionKey) {
        return Notification.just(requestSessionData(email, keyFilter, languageCode, sessionKey));
    }

    public Notification fetchTournamentRankingAsync(int tournamentId, int categoryId, int offset, int limit, int orderFlag, String filter) {
        return Notification.fromSupplier(() -> fetchTournamentRankingCall(tournamentId, categoryId, offset, limit, orderFlag, filter));
    }

    private Task fetchTournamentRankingCall(int tournamentId, int categoryId, int offset, int limit, int orderFlag, String filter) {
        return Notification.just(fetchTournamentRanking(tournamentId, categoryId, offset, limit, orderFlag, filter));
    }

    public Notification fetchTournamentDetailsAsync(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return Notification.fromSupplier(() -> fetchTournamentDetailsCall(tournamentId, categoryId, offset, limit, filter));
    }

    private Task fetchTournamentDetailsCall(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return Notification.just(fetchTournamentDetails(tournamentId, categoryId, offset, limit, filter));
    }

    /**
     * Calls api.googleLogin when the supplier runs.
     */
    public Notification fetchSessionDataAsync(String userId, String sessionKey, String callback, String mode) {
        return Notification.fromSupplier(() -> fetchSessionDataCall(userId, sessionKey, callback, mode));
    }

    private Task fetchSessionDataCall(String userId, String sessionKey, String callback, String mode) {
        return Notification.just(requestGoogleLogin(userId, sessionKey, callback, mode));
    }

    /**
     * Compares the stored user id with the page's total field, which storeUserData saved as the
     * user id. When logged out the stored id is -333, so only a page whose total is -333 would
     * match.
     */
    public boolean isCurrentUser(Context context, ResultPage2 user) {
        Preferences prefs = Preferences.getInstance(context);
        return prefs.getUserId() == user.getTotal();
    }

    /**
     * Analytics and Facebook logout run before the stored ids are removed. The user name,
     * tournament id and Firebase token are kept.
     */
    public void clearUserSession(Context context) {
        Preferences prefs = Preferences.getInstance(context);
        AnalyticsLogger.getInstance().logLogOut();
        LoginManager.getInstance().logOut();
        prefs.clearUserId();
        prefs.clearPersonId();
        prefs.clearUserSession();
        prefs.clearUserCoverPicture();
        prefs.clearUserProfilePicture();
    }

    /**
     * Calls api.login when the supplier runs; the int argument is sent first.
     */
    public Notification fetchTournamentInfoAsync(int session, String userId, String password) {
        return Notification.fromSupplier(() -> fetchTournamentInfoCall(session, userId, password));
    }

    private Task fetchTournamentInfoCall(int session, String userId, String password) {
        return Notification.just(requestTournamentInfo(session, userId, password));
    }

    /**
     * Calls api.register with the four values when the supplier runs.
     */
    public Notification fetchSessionInfoAsync(String userId, String password, String firstName, String lastName) {
        return Notification.fromSupplier(() -> fetchSessionInfoCall(userId, password, firstName, lastName));
    }

    private Task fetchSessionInfoCall(String userId, String password, String firstName, String lastName) {
        return Notification.just(requestRegister(userId, password, firstName, lastName));
    }

    /**
     * Stores the user in Preferences only when the deferred Notification's supplier runs, not when
     * this method is called.
     */
    public Notification fetchAndStoreUserAsync(ResultPage2 user, Context context) {
        return Notification.fromSupplier(() -> fetchAndStoreUserCall(user, context));
    }

    private Task fetchAndStoreUserCall(ResultPage2 user, Context context) {
        return Notification.just(storeUserData(user, context));
    }

    /**
     * Searches users through api.searchUser, starting at the given offset.
     */
    public Notification fetchPlayerEntriesAsync(int offset, String keyFilter) {
        return Notification.fromSupplier(() -> loadPlayerEntriesList(offset, keyFilter));
    }

    private Task loadPlayerEntriesList(int offset, String keyFilter) {
        return Notification.just(loadPlayerEntries(offset, keyFilter));
    }

    private List loadPlayerEntries(int offset, String keyFilter) {
        return Wrappers.wrapAll(api.searchUser(offset, keyFilter));
    }

    /**
     * Despite the entries naming, this calls api.forgotPassword with the key filter, and the reply
     * is cast to Token.
     */
    public Notification fetchPlayerEntriesByKeyAsync(String keyFilter) {
        return Notification.fromSupplier(() -> fetchPlayerEntriesCall(keyFilter));
    }

    private Task fetchPlayerEntriesCall(String keyFilter) {
        return Notification.just(requestPasswordReset(keyFilter));
    }

    private Token requestPasswordReset(String keyFilter) {
        return (Token) Wrappers.wrapOne(api.forgotPassword(keyFilter));
    }

    /**
     * A null picture is stored as "", as Preferences.setUserCoverPicture does.
     */
    public void saveUserCoverPicture(Context context, String coverPicture) {
        Preferences.getInstance(context).setUserCoverPicture(coverPicture);
    }

    public void saveUserProfilePicture(Context context, String profilePicture) {
        Preferences.getInstance(context).setUserProfilePicture(profilePicture);
    }

    /**
     * Calls api.getMailConfirmation, and the reply is cast to ResultPage2.
     */
    public Notification fetchUserInfoAsync(String filter) {
        return Notification.fromSupplier(() -> fetchUserInfoCall(filter));
    }

    private ResultPage2 requestUserInfo(String filter) {
        return (ResultPage2) Wrappers.wrapOne(api.getMailConfirmation(filter));
    }

    public Notification fetchPlayerStatsAsync(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return Notification.fromSupplier(() -> fetchPlayerStatsCall(tournamentId, categoryId, offset, limit, filter));
    }

    public Notification fetchPlayerHistoryAsync(int tournamentId, int categoryId, int offset, int limit, String filter) {
        return Notification.fromSupplier(() -> fetchPlayerHistoryCall(tournamentId, categoryId, offset, limit, filter));
    }

    public Notification fetchPlayerStatsWithKeyAsync(int tournamentId, int categoryId, int offset, int limit, String keyFilter, String filter) {
        return Notification.fromSupplier(() -> fetchPlayerStatsWithKeyCall(tournamentId, categoryId, offset, limit, keyFilter, filter));
    }

    public Notification fetchPlayerHistoryWithKeyAsync(int tournamentId, int categoryId, int offset, int limit, String keyFilter, String filter) {
        return Notification.fromSupplier(() -> fetchPlayerHistoryWithKeyCall(tournamentId, categoryId, offset, limit, keyFilter, filter));
    }

    private Token requestPlayerStats(int tournamentId, int categoryId, int offset, int limit, String keyFilter, String filter) {
        return (Token) Wrappers.wrapOne(api.updateProfile(tournamentId, categoryId, offset, limit, keyFilter, filter));
    }

    private Token requestPlayerHistory(int tournamentId, int categoryId, int offset, int limit, String keyFilter, String filter) {
        return (Token) Wrappers.wrapOne(api.updateProfileDetails(tournamentId, categoryId, offset, limit, keyFilter, filter));
    }

    /**
     * Calls api.facebookLogin when the supplier runs.
     */
    public Notification fetchSessionDataWithKeyAsync(String userId, String sessionKey, String callback, String mode) {
        return Notification.fromSupplier(() -> fetchSessionDataCallWithKey(userId, sessionKey, callback, mode));
    }

    private ResultPage2 requestSessionData(String email, String keyFilter, String languageCode, String sessionKey) {
        return (ResultPage2) Wrappers.wrapOne(api.facebookLogin(email, keyFilter, languageCode, sessionKey));
    }

    private ResultPage2 requestGoogleLogin(String userId, String sessionKey, String callback, String mode) {
        return (ResultPage2) Wrappers.wrapOne(api.googleLogin(userId, sessionKey, callback, mode));
    }

    private ResultPage2 requestTournamentInfo(int session, String userId, String password) {
        return (ResultPage2) Wrappers.wrapOne(api.login(session, userId, password));
    }

    private ResultPage2 requestRegister(String userId, String password, String firstName, String lastName) {
        return (ResultPage2) Wrappers.wrapOne(api.register(userId, password, firstName, lastName));
    }

    /**
     * Writes only when the response has related items, then returns Token(0); otherwise it writes
     * nothing and returns Token(-1). Each field is written and applied as a separate key.
     */
    private Token storeUserData(ResultPage2 user, Context context) {
        Preferences prefs = Preferences.getInstance(context);

        if (prefs != null && !CollectionUtils.isListEmpty(user.getRelatedItems())) {
            prefs.setUserId(user.getTotal());
            prefs.setPersonId(user.getOffset2());
            prefs.setUserName(user.getTitle());
            prefs.setUserSession(user.getCode());
            prefs.setUserCoverPicture(user.getCursor());
            prefs.setUserProfilePicture(user.getSubtitle());

            // The first related item, cast to Reminder, supplies the tournament id. It is saved as
            // the current tournament and subscribed to as topic "tournament-<id>"; an id of 4
            // subscribes to "tournament-4".
            int tournamentId = ((Reminder) user.getRelatedItems().get(0)).getId();

            prefs.setTournamentId(tournamentId);

            NotificationHelper.subscribeToTournament(tournamentId);

            return new Token(0);
        } else {
            return new Token(-1);
        }
    }

    /**
     * The person id goes to the constructor and the other fields follow the mapping storeUserData
     * used. Because total is set from the stored user id, isCurrentUser returns true for the
     * result.
     */
    public ResultPage2 buildUserFromPrefs(Context context) {
        Preferences prefs = Preferences.getInstance(context);
        ResultPage2 user = new ResultPage2(prefs.getPersonId());
        user.setTotal(prefs.getUserId());
        user.setTitle(prefs.getUserName());
        user.setSubtitle(prefs.getUserProfilePicture());
        user.setCursor(prefs.getUserCoverPicture());
        user.setCode(prefs.getUserSession());
        return user;
    }
    
    /**
     * Holds only the user id, given to the constructor, the person id, stored as level, and the
     * name; the session and pictures are not copied.
     */
    public Member buildUserSettingsFromPrefs(Context context) {
        Preferences p = Preferences.getInstance(context);
        Member member = new Member(p.getUserId());
        member.setLevel(p.getPersonId());
        member.setName(p.getUserName());
        return member;
    }
}
