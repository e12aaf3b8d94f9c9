/*
 * Loads match data for a tournament from BackendApi and sends the user's match predictions back to
 * it. Each public method hands Notification.fromSupplier a lambda that calls a private ...Call
 * helper, and that helper passes the result of a blocking fetch to Notification.just, so no
 * request is made until the lambda is invoked. Category sections and point systems check
 * LocalCache first and go to the API only when the cache declines or fails; every other lookup
 * goes to the API each time. Every request carries the language code from AppUtils, and responses
 * are turned into model objects by Wrappers.
 */
package app.repository;

import com.dortador.norverix.http.domain.response.drarerio.NextMatchesResponse;

import notification.Notification;
import reactive.Task;

import app.norverix.chat.BackendApi;

import java.util.List;

import app.api.Wrappers;

import app.common.AppUtils;
import app.common.RemoteConfigHelper;
import app.common.ValueUtils;

import app.model2.Event;
import app.model2.Match;
import app.model2.PointSystem;
import app.model2.Section;

import app.util2.CollectionUtils;

public class MatchRepository {

    /**
     * Taken from BackendApi.getInstance, so every repository in the app talks through the same API
     * object.
     */
    private final BackendApi api;

    /**
     * Holds, per tournament id, the sections read by fetchCachedMatches and the point systems read
     * by fetchMatchesForTournament.
     */
    private final LocalCache cache;

    public MatchRepository() {
        api = BackendApi.getInstance();
        cache = new LocalCache();
    }

    /**
     * Returns cached sections when cache.shouldUseCategories allows it. Otherwise, or when reading
     * the cache throws, it requests the sections and saves them over the old entry. A failed read
     * first removes that tournament's entry and records the exception, then falls through to the
     * request instead of failing the call.
     */
    private List fetchCachedMatches(int tournamentId) {
        try {
            if (cache.shouldUseCategories(tournamentId)) {
                return cache.getCategories(tournamentId);
            }
        } catch (Exception e) {
            cache.removeCategories(tournamentId);
            RemoteConfigHelper.recordException(e);
        }

        // Reached on a declined cache or after a cache error. The fresh list is saved before it is
        // returned, so a later call for the same tournament can be served from the cache.
        List<Section> sections = Wrappers.wrapAll(api.getCategoriesNext(tournamentId, AppUtils.getLanguageCode()));
        cache.saveCategories(sections, tournamentId);
        return sections;
    }

    /**
     * Fetches one match's section with the session and is never cached, so each call is a request.
     * The cast relies on Wrappers.wrapOne yielding a Section for this response.
     */
    private Section fetchMatchDetails(int tournamentId, int matchId, String session) {
        return (Section) Wrappers.wrapOne(api.getCategory(tournamentId,
                                          matchId,
                                          session,
                                          AppUtils.getLanguageCode()));
    }

    /**
     * Uses the live-matches endpoint. An empty response list gives a new empty list without
     * calling Wrappers.
     */
    private List fetchNextMatches(int tournamentId, String session) {
        NextMatchesResponse response = api.getLiveMatches(tournamentId, session, AppUtils.getLanguageCode());
        return CollectionUtils.isListEmpty(response.getList()) ? CollectionUtils.newArrayList() : Wrappers.wrapAll(response.getList());
    }

    /**
     * Same shape as fetchNextMatches, but it calls the next-matches endpoint.
     */
    private List fetchNextMatchesAlt(int tournamentId, String session) {
        NextMatchesResponse response = api.getNextMatches(tournamentId, session, AppUtils.getLanguageCode());
        return CollectionUtils.isListEmpty(response.getList()) ? CollectionUtils.newArrayList() : Wrappers.wrapAll(response.getList());
    }

    /**
     * Same cache-first flow as fetchCachedMatches, applied to point systems stored under the
     * cache's phases entries.
     */
    private List fetchMatchesForTournament(int tournamentId) {
        try {
            if (cache.shouldUsePhases(tournamentId)) {
                return cache.getPhases(tournamentId);
            }
        } catch (Exception e) {
            RemoteConfigHelper.recordException(e);
            cache.removePhases(tournamentId);
        }

        List<PointSystem> pointSystems = Wrappers.wrapAll(api.getPointSystem(tournamentId, AppUtils.getLanguageCode()).getList());

        // If the API returns no point systems, one totals entry from PointSystem.createTotals is
        // added. A list saved and returned by this path therefore holds at least one entry.
        if (CollectionUtils.isListEmpty(pointSystems)) {
            pointSystems.add(PointSystem.createTotals());
        }

        cache.savePhases(pointSystems, tournamentId);
        return pointSystems;
    }

    private Task fetchMatchesCall(int tournamentId) {
        return Notification.just(fetchCachedMatches(tournamentId));
    }

    private Task fetchMatchDetailsCall(int tournamentId, int matchId, String session) {
        return Notification.just(fetchMatchDetails(tournamentId, matchId, session));
    }

    private Task fetchNextMatchesCall(int tournamentId, String session) {
        return Notification.just(fetchNextMatches(tournamentId, session));
    }

    private Task fetchNextMatchesAltCall(int tournamentId, String session) {
        return Notification.just(fetchNextMatchesAlt(tournamentId, session));
    }

    private Task fetchMatchesForTournamentCall(int tournamentId) {
        return Notification.just(fetchMatchesForTournament(tournamentId));
    }

    /**
     * The match's venue picks the request. A null venue creates a new prediction through
     * submitPrediction; any other value updates one through submitPredictionUpdate. Both resolve
     * to the Event built from the response.
     */
    private Task saveMatchPrediction(Match match, int tournamentId, Event prediction, String session) {
        if (match.getVenue() == null) {
            return Notification.just(submitPrediction(tournamentId, match, prediction, session));
        }

        return Notification.just(submitPredictionUpdate(tournamentId, match, prediction, session));
    }

    /**
     * Logs the send to analytics before the request. When the match is live and the prediction is
     * unavailable, the full create call also sends the published and cancelled flags, each turned
     * into an int by ValueUtils.booleanToInt. Otherwise the NoExtra call sends only the ids, both
     * team numbers, the max attendees and the attendee count. The response's getInstancia value is
     * what gets wrapped and cast to Event.
     */
    private Event submitPrediction(int tournamentId, Match match, Event prediction, String session) {
        AnalyticsLogger.getInstance().logSendMatchResult(match);
        return (Event) Wrappers.wrapOne(((match.isLive() && prediction.isUnavailable()) ?
                api.createUserMatchResult(tournamentId,
                                          match.getId(),
                                          match.getHomeTeam().getNumber(),
                                          match.getAwayTeam().getNumber(),
                                          prediction.getMaxAttendees(),
                                          prediction.getAttendeeCount(),
                                          ValueUtils.booleanToInt(prediction.isPublished()),
                                          ValueUtils.booleanToInt(prediction.isCancelled()),
                                          session) :
                api.createUserMatchResultNoExtra(tournamentId,
                                                 match.getId(),
                                                 match.getHomeTeam().getNumber(),
                                                 match.getAwayTeam().getNumber(),
                                                 prediction.getMaxAttendees(),
                                                 prediction.getAttendeeCount(),
                                                 session)).getInstancia());
    }

    /**
     * Mirrors submitPrediction against the update endpoints and uses the same live-and-unavailable
     * rule for the extra flags, but logs a modification instead of a send.
     */
    private Event submitPredictionUpdate(int tournamentId, Match match, Event prediction, String session) {
        AnalyticsLogger.getInstance().logModifyMatchResult(match);
        return (Event) Wrappers.wrapOne(((match.isLive() && prediction.isUnavailable()) ?
                api.updateUserMatchResult(tournamentId,
                                          match.getId(),
                                          match.getHomeTeam().getNumber(),
                                          match.getAwayTeam().getNumber(),
                                          prediction.getMaxAttendees(),
                                          prediction.getAttendeeCount(),
                                          ValueUtils.booleanToInt(prediction.isPublished()),
                                          ValueUtils.booleanToInt(prediction.isCancelled()),
                                          session) :
                api.updateUserMatchResultNoExtra(tournamentId,
                                                 match.getId(),
                                                 match.getHomeTeam().getNumber(),
                                                 match.getAwayTeam().getNumber(),
                                                 prediction.getMaxAttendees(),
                                                 prediction.getAttendeeCount(),
                                                 session)).getInstancia());
    }

    /**
     * The lambda runs the fetch only when invoked, so an exception from the API or the cache
     * surfaces there and not when this method returns.
     */
    public Notification getMatchesAsync(int tournamentId) {
        return Notification.fromSupplier(() -> fetchMatchesCall(tournamentId));
    }

    public Notification getMatchDetailsAsync(int tournamentId, int matchId, String session) {
        return Notification.fromSupplier(() -> fetchMatchDetailsCall(tournamentId, matchId, session));
    }

    public Notification getNextMatchesAsync(int tournamentId, String session) {
        return Notification.fromSupplier(() -> fetchNextMatchesCall(tournamentId, session));
    }

    public Notification getNextMatchesAltAsync(int tournamentId, String session) {
        return Notification.fromSupplier(() -> fetchNextMatchesAltCall(tournamentId, session));
    }

    public Notification getMatchesForTournamentAsync(int tournamentId) {
        return Notification.fromSupplier(() -> fetchMatchesForTournamentCall(tournamentId));
    }

    /**
     * The arguments are reordered here, because saveMatchPrediction takes the match before the
     * tournament id.
     */
    public Notification savePredictionAsync(int tournamentId, Match match, Event prediction, String session) {
        return Notification.fromSupplier(() -> saveMatchPrediction(match, tournamentId, prediction, session));
    }
}
