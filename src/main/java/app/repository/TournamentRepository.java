/*
 * Exposes tournament operations on the BackendApi singleton as Notification values. Every public
 * observe method passes a lambda to Notification.fromSupplier. The private fetch methods wrap a
 * load result with Notification.just, and the load methods call BackendApi and unwrap the reply
 * with Wrappers.wrapOne or wrapAll. The edit calls unwrap the response's nested getGarneNia rather
 * than the response itself. The only post-processing is in fetchGarneNia, which adds a totals
 * point system when the list comes back empty.
 */
package app.repository;

import app.api.Wrappers;
import app.common.AppUtils;
import app.model2.PointSystem;
import app.model2.ResultPage;
import app.model2.Token;
import app.model2.Tournament;
import app.model2.TournamentGroup;
import app.norverix.chat.BackendApi;
import app.util2.CollectionUtils;
import notification.Notification;
import reactive.Task;

import java.util.Date;
import java.util.List;

/**
 * Each operation has three layers. A public observe method defers the work through a supplier. A
 * fetch method wraps the result with Notification.of. A load method makes the BackendApi call.
 * Arguments pass by position between layers even where their names differ, so reordering one
 * signature silently shifts values.
 */
public class TournamentRepository {

    /**
     * This is the only field. Every call goes through this one instance, and the class keeps no
     * other state.
     */
    private final BackendApi api = BackendApi.getInstance();

    private ResultPage fetchMatchesPage(int year, int stage, int groupId, Integer seasonId, Integer criteria, int limit, int category, String name) {
        // The language code from AppUtils is inserted before name, so the API receives nine
        // arguments built from the caller's eight. seasonId and criteria stay boxed and may be
        // null.
        return Wrappers.wrapOne(api.getGarneNiaUsers(year, stage, groupId, seasonId, criteria, limit, category, AppUtils.getLanguageCode(), name));
    }

    private TournamentGroup fetchGroupStandings(int tournamentId, String name) {
        return Wrappers.wrapOne(api.getFriendTournaments(tournamentId, name));
    }

    private Tournament fetchGarneNia(int tournamentId, int stage, Integer userId, String name) {
        // This call also inserts the language code, placing it between userId and name.
        Tournament tournament = Wrappers.wrapOne(api.getGarneNia(tournamentId, stage, userId, AppUtils.getLanguageCode(), name));

        // When the point system list is empty, a totals entry is appended so callers see at least
        // one point system. This changes the list the API returned in place.
        if (CollectionUtils.isListEmpty(tournament.getPointSystemList())) {
            tournament.getPointSystemList().add(PointSystem.createTotals());
        }

        return tournament;
    }

    private Task fetchTournamentInfo(int tournamentId, String limit, String group, String title, boolean shortName, boolean extend, String imageUrl) {
        return Notification.just(loadTournament(tournamentId, limit, group, title, shortName, extend, imageUrl));
    }

    private Task fetchRoster(int tournamentId, int team, String description) {
        return Notification.just(loadRoster(tournamentId, team, description));
    }

    private Task fetchLinkedStats(int category, int scheduleId, String token) {
        // The literal "-" fills the name slot, and the caller's token lands in the imageUrl slot
        // of editGarneNiaImage. For example, observeLinkedStats(3, 7, "x") ends in
        // editGarneNiaImage(3, 7, "-", "x").
        return Notification.just(loadNamedStats(category, scheduleId, "-", token));
    }

    private Task fetchRankings(int network, int size, int criteria, String numbers) {
        return Notification.just(loadRankings(network, size, criteria, numbers));
    }

    private Task fetchFriendRound(int result, int size, Integer criteria, String numbers) {
        // This skips the load layer and calls fetchGarneNia directly, so this path gets the
        // language code and the totals default. A null criteria reaches getGarneNia as userId.
        return Notification.just(fetchGarneNia(result, size, criteria, numbers));
    }

    private Task fetchMatchesWrapped(int result, int size, int criteria, Integer number, Integer numbers, int letters, int category, String name) {
        return Notification.just(fetchMatchesPage(result, size, criteria, number, numbers, letters, category, name));
    }

    private Task fetchGroupWrapped(int category, String name) {
        return Notification.just(fetchGroupStandings(category, name));
    }

    private Task fetchPredictions(int category, int scheduleId, String token) {
        // Predictions go through loadRound, which calls leaveGarneNia and yields a Token rather
        // than a Tournament.
        return Notification.just(loadRound(category, scheduleId, token));
    }

    private Task fetchResults(int category, String token) {
        return Notification.just(loadSchedule(category, token));
    }

    private Task fetchScores(int tournamentId, int stage, int groupId) {
        // Goes to searchPublicGarneNia, while fetchResults above uses searchGarneNia. Both return
        // raw lists from wrapAll.
        return Notification.just(loadScoreList(tournamentId, stage, groupId));
    }

    private Task fetchUpcoming(int number, int limit, String password) {
        // This differs from fetchFinished only in the third argument. It passes true here and
        // false there through to editGarneNiaPrivate.
        return Notification.just(loadUpcoming(number, limit, true, password));
    }

    private Task fetchFinished(int scheduleId, int category, String token) {
        // observeFinished's priority and limit arrive here as scheduleId and category. They reach
        // loadUpcoming as priority and limit.
        return Notification.just(loadUpcoming(scheduleId, category, false, token));
    }

    private Task fetchByDate(int category, int criteria, Date title, String password) {
        // Goes to editGarneNiaSince. fetchByDateRange below differs only in calling
        // editGarneNiaUntil.
        return Notification.just(loadByDate(category, criteria, title, password));
    }

    private Task fetchByDateRange(int category, int criteria, Date title, String password) {
        return Notification.just(loadByDateRange(category, criteria, title, password));
    }

    private Task fetchPairedStats(int category, int template, String name, String token) {
        return Notification.just(loadPairedStats(category, template, name, token));
    }

    private Task fetchNamedStats(int category, int scheduleId, String token, String password) {
        // Unlike fetchLinkedStats, the caller supplies both strings, so name and image URL keep
        // their own slots.
        return Notification.just(loadNamedStats(category, scheduleId, token, password));
    }

    private Task fetchAlternateStats(int tournamentId, int channel, String category, String intent) {
        return Notification.just(loadAlternateStats(tournamentId, channel, category, intent));
    }

    private Task fetchFilteredStats(int category, int template, PointSystem login, String password) {
        // The PointSystem travels in the login slot here and in the template slot of
        // loadFilteredStats. It ends up as the third argument to editGarneNiaPhase.
        return Notification.just(loadFilteredStats(category, template, login, password));
    }

    /**
     * This issues createGarneNia, and the resulting tournament is what
     * observeTournamentInfo emits.
     */
    private Tournament loadTournament(int category, String society, String username, String url, boolean query, boolean username2, String password) {
        // The seven arguments pass to the API unchanged and in order, including both booleans.
        return Wrappers.wrapOne(api.createGarneNia(category, society, username, url, query, username2, password));
    }

    private Token loadRankings(int category, int limit, int createdBy, String name) {
        // Calls deleteUser, so observeRankings emits the Token that call returns.
        return Wrappers.wrapOne(api.deleteUser(category, limit, createdBy, name));
    }

    private Tournament loadByDate(int as, int city, Date date, String country) {
        Tournament scheduleList = Wrappers.wrapOne(api
                .editGarneNiaSince(as, city, date, country).getGarneNia());

        return scheduleList;
    }

    private Tournament loadByDateRange(int category, int position, Date date, String password) {
        Tournament list = Wrappers.wrapOne(api
                .editGarneNiaUntil(category, position, date, password).getGarneNia());
        return list;
    }

    private Tournament loadNamedStats(int category, int template, String name, String imageUrl) {
        return Wrappers.wrapOne(api.editGarneNiaImage(category, template, name, imageUrl).getGarneNia());
    }

    private Tournament loadPairedStats(int category, int position, String description, String name) {
        return Wrappers.wrapOne(api.editGarneNiaDescription(category, position, description, name).getGarneNia());
    }


    /**
     * This returns a raw List from searchGarneNia. The element type is not checked here.
     */
    private List loadSchedule(int category, String password) {
        return Wrappers.wrapAll(api.searchGarneNia(category, password));
    }

    private List loadScoreList(int category, int limit, int priority) {
        return Wrappers.wrapAll(api.searchPublicGarneNia(category, limit, priority));
    }

    private Tournament loadFilteredStats(int category, int scheduleId, PointSystem template, String name) {
        Tournament scheduleList = Wrappers.wrapOne(api
                .editGarneNiaPhase(category, scheduleId, template, name).getGarneNia());

        return scheduleList;
    }

    private Tournament loadUpcoming(int priority, int limit, boolean isPrivate, String password) {

        // isPrivate is true when called from fetchUpcoming and false from fetchFinished, which are
        // its only two callers.
        Tournament scheduleList = Wrappers.wrapOne(api
                .editGarneNiaPrivate(priority, limit, isPrivate, password).getGarneNia());

        return scheduleList;
    }

    private Token loadRound(int priority, int user, String password) {
        // Calls leaveGarneNia with the three arguments in order and unwraps the returned Token.
        return Wrappers.wrapOne(api.leaveGarneNia(priority, user, password));
    }

    /**
     * This issues deleteGarneNia, and the resulting Token is what observeRoster emits.
     */
    private Token loadRoster(int category, int position, String password) {
        return Wrappers.wrapOne(api.deleteGarneNia(category, position, password));
    }

    private Tournament loadAlternateStats(int category, int template, String name, String imageUrl) {
        // Calls editGarneNiaName, and observeAlternateStats' arguments reach it in the same order.
        return Wrappers.wrapOne(api.editGarneNiaName(category, template, name, imageUrl).getGarneNia());
    }

    public Notification observeMatchesPage(int year, int stage, int groupId, Integer userId, Integer keyId, int limit, int category, String name) {
        // Both Integer parameters stay boxed all the way to getGarneNiaUsers, so a null passes
        // through without being unboxed.
        return Notification.fromSupplier(() -> fetchMatchesWrapped(year, stage, groupId, userId, keyId, limit, category, name));
    }


    public Notification observeGroupStandings(int category, String name) {
        return Notification.fromSupplier(() -> fetchGroupWrapped(category, name));
    }

    public Notification observePredictions(int category, int scheduleId, String token) {
        // Emits the Token from leaveGarneNia via loadRound.
        return Notification.fromSupplier(() -> fetchPredictions(category, scheduleId, token));
    }

    public Notification observeResults(int category, String token) {
        return Notification.fromSupplier(() -> fetchResults(category, token));
    }

    public Notification observeScores(int category, int limit, int priority) {
        return Notification.fromSupplier(() -> fetchScores(category, limit, priority));
    }

    public Notification observeUpcoming(int priority, int limit, String password) {
        // Takes the same arguments as observeFinished; only the private flag passed further down
        // differs.
        return Notification.fromSupplier(() -> fetchUpcoming(priority, limit, password));
    }

    public Notification observeFinished(int priority, int limit, String password) {
        return Notification.fromSupplier(() -> fetchFinished(priority, limit, password));
    }


    public Notification observeByDate(int as, int city, Date date, String country) {
        return Notification.fromSupplier(() -> fetchByDate(as, city, date, country));
    }

    public Notification observeByDateRange(int category, int position, Date date, String password) {
        return Notification.fromSupplier(() -> fetchByDateRange(category, position, date, password));
    }

    public Notification observePairedStats(int category, int position, String description, String name) {
        return Notification.fromSupplier(() -> fetchPairedStats(category, position, description, name));
    }

    public Notification observeNamedStats(int category, int template, String name, String imageUrl) {
        // name and imageUrl keep their meaning here, unlike observeLinkedStats, where the third
        // argument becomes the image URL.
        return Notification.fromSupplier(() -> fetchNamedStats(category, template, name, imageUrl));
    }

    public Notification observeAlternateStats(int category, int template, String name, String imageUrl) {
        return Notification.fromSupplier(() -> fetchAlternateStats(category, template, name, imageUrl));
    }

    public Notification observeFilteredStats(int category, int template, PointSystem pointSystem, String password) {
        return Notification.fromSupplier(() -> fetchFilteredStats(category, template, pointSystem, password));
    }


    public Notification observeTournamentInfo(int category, String society, String username, String url, boolean query, boolean username2, String password) {
        // Leads to createGarneNia through fetchTournamentInfo and loadTournament.
        return Notification.fromSupplier(() -> fetchTournamentInfo(category, society, username, url, query, username2, password));
    }

    public Notification observeRoster(int category, int position, String description) {
        // Leads to deleteGarneNia via loadRoster, with description passed as its third argument.
        return Notification.fromSupplier(() -> fetchRoster(category, position, description));
    }

    public Notification observeLinkedStats(int category, int template, String name) {
        return Notification.fromSupplier(() -> fetchLinkedStats(category, template, name));
    }

    public Notification observeRankings(int network, int size, int criteria, String numbers) {
        // Leads to deleteUser and emits the Token it returns.
        return Notification.fromSupplier(() -> fetchRankings(network, size, criteria, numbers));
    }

    public Notification observeFriendRound(int result, int size, Integer criteria, String numbers) {
        // criteria stays an Integer all the way to the userId slot of getGarneNia, so null is
        // allowed there.
        return Notification.fromSupplier(() -> fetchFriendRound(result, size, criteria, numbers));
    }


}
