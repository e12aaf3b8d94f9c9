/*
 * Converts a match record into a Match with id 0: the title becomes the notes, the two teams are
 * wrapped as home and away, a user prediction goes into the venue, and the official and penalty
 * goals are packed into one Margins score.
 */
package com.dortador.norverix.http.domain.response.rules;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.Margins;
import app.model2.Match;

@Keep
public class MatchFirebaseResponse implements Serializable, Wrappable<Match> {

    private static final long serialVersionUID = -2346642828748941494L;

    private String title;
    private Date date;
    private TeamFirebaseResponse home;
    private TeamFirebaseResponse away;
    private GoalsFirebaseResponse officialResult;
    private GoalsFirebaseResponse penaltiesResult;
    private UserResultFirebaseResponse prediction;

    @Override
    public Match wrap() {
        Match result = new Match(0);
        result.setNotes(title);
        result.setDate(date);
        result.setHomeTeam(Wrappers.wrapOne(home));
        result.setAwayTeam(Wrappers.wrapOne(away));
        // The prediction is optional, so the venue is set only when one is present.
        if (null != prediction) result.setVenue(Wrappers.wrapOne(prediction));
        // Without an official result no score is set at all.
        if (null != officialResult) {
            // Margins takes the away goals first and the home goals second; for example an
            // official 2-1 home win gives (1, 2).
            Margins score = new Margins(officialResult.getAway(), officialResult.getHome());
            if (null != penaltiesResult) {
                // A penalties result marks the match as live and stores the shootout goals in
                // right (away) and bottom (home).
                result.setLive(true);
                score.setRight(penaltiesResult.getAway()); score.setBottom(penaltiesResult.getHome());
            }
            // -1 marks a result without penalties
            if (null == penaltiesResult) { score.setRight(-1); score.setBottom(-1); }
            result.setScore(score);
        }
        return result;
    }
}
