/*
 * Holds a user's prediction for a match, which wrap turns into an Event.
 */
package com.dortador.norverix.http.domain.response.rules;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappable;

import app.common.ValueUtils;

import app.model2.Event;

@Keep
public class UserResultFirebaseResponse implements Serializable, Wrappable<Event> {

    private static final long serialVersionUID = -4718034770564874631L;

    private Date modified;
    private GoalsFirebaseResponse result;
    private GoalsFirebaseResponse penalties;
    private Integer points;

    @Override
    public Event wrap() {
        // The predicted result is read without a null check, so it must be present; a null points
        // value becomes "-", while 5 points becomes "5".
        Event result = new Event(this.result.getAway(), this.result.getHome(), modified, null != this.points ? String.valueOf(this.points) : "-");
        if (null != penalties) {
            // Only when penalties exist are the predicted penalty goals passed through
            // ValueUtils.intToBoolean into the cancelled and published flags.
            result.setCancelled(ValueUtils.intToBoolean(penalties.getAway()));
            result.setPublished(ValueUtils.intToBoolean(penalties.getHome()));
        }
        return result;
    }
}
