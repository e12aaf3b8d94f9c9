/*
 * Response entry that wrap turns into a Reminder.
 */
package com.dortador.norverix.http.domain.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappable;

import app.model2.Reminder;

@Keep
public class TournamentResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -1423355122243606096L;

    private int id;
    private String name;
    private Date initialDate;
    private Date finalDate;
    private String picture;
    private int leagueId;

    @Override
    public Reminder wrap() {
        // The Reminder constructor takes id, name and picture; initialDate and finalDate are then
        // set as its start and end time, passed on unchanged even when null.
        Reminder reminder = new Reminder(id, name, picture);
        reminder.setStartTime(initialDate);
        reminder.setEndTime(finalDate);
        return reminder;
    }
}
