/*
 * Holds one match as received, with its teams, final score, penalty score and the user's own
 * prediction, and wrap assembles a Match from them. Each nested part is optional on its own: wrap
 * checks home, away, pronostico, goals and penalties for null and builds the matching piece only
 * when it is present. The goals inside pronostico are the exception, because they are read without
 * a check.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappable;

import app.common.ValueUtils;

import app.model2.Address;
import app.model2.Event;
import app.model2.Margins;
import app.model2.Match;

/**
 * @see CategoryResponseWithMatches
 */
@Keep
public class MatchResponse implements Serializable, Wrappable<Match> {
	private static final long serialVersionUID = -3857964050159312576L;
	private int id;
	private Date date;
	private TeamResponse home, away;
    private GoalsResponse goals;
    private UserResultResponse pronostico;
    private String result, title;
    private int hasPenalties;
    private GoalsResponse penalties;
    
    public TeamResponse getAway() {
        return this.away;
    }
    
    public Date getDate() {
    	return this.date;
    }
    
    public GoalsResponse getGoals() {
    	return this.goals;
    }
    
    public TeamResponse getHome() {
    	return this.home;
    }
    
    public int getId() {
    	return this.id;
    }
    
    public GoalsResponse getPenalties() {
        return this.penalties;
    }
    
    public UserResultResponse getPronostico() {
    	return this.pronostico;
    }
    
    public String getTitle() {
    	return this.title;
    }
    
    public void setAway(TeamResponse away) {
        this.away = away;
    }
    
    public void setDate(Date date) {
    	this.date = date;
    }
    
    public void setGoals(GoalsResponse goals) {
    	this.goals = goals;
    }
    
    public void setHome(TeamResponse home) {
        this.home = home;
    }
    
    public void setId(int id) {
    	this.id = id;
    }
    
    public void setPenalties(GoalsResponse penalties) {
        this.penalties = penalties;
    }
    
    public void setPronostico(UserResultResponse pronostico) {
    	this.pronostico = pronostico;
    }
    
    public void setTitle(String title) {
    	this.title = title;
    }

	@Override
	public Match wrap() {
		// The integer hasPenalties becomes a boolean through ValueUtils.intToBoolean before it
		// reaches the Match constructor.
		Match match = new Match(this.id, this.date, ValueUtils.intToBoolean(this.hasPenalties), this.title);
		if (this.away != null)
			match.setAwayTeam(new Address(this.away.getId(), this.away.getFifa(), this.away.getName(), this.away.getFlag()));
		if (this.home != null)
			match.setHomeTeam(new Address(this.home.getId(), this.home.getFifa(), this.home.getName(), this.home.getFlag()));
		if (this.pronostico != null) {
			// Away goals go first and home goals second, the same order Margins receives below.
			// pronostico.getGoals() must be non-null here because it is dereferenced without a
			// check.
			Event venue = new Event(this.pronostico.getGoals().getAway(), this.pronostico.getGoals().getHome(), this.pronostico.getModificado(), this.pronostico.getPuntos());
			if (this.pronostico.getPenalties() != null) {
				// The home penalty count feeds setPublished and the away count feeds setCancelled,
				// each converted with ValueUtils.intToBoolean. MatchResultResponse.wrap uses the
				// same mapping.
				venue.setPublished(ValueUtils.intToBoolean(this.pronostico.getPenalties().getHome()));
				venue.setCancelled(ValueUtils.intToBoolean(this.pronostico.getPenalties().getAway()));
            }
            match.setVenue(venue);
        }
        if (this.goals != null) {
        	// For goals away 1 and home 3 this builds Margins(1, 3). When penalties are present,
        	// home then goes into bottom and away into right.
        	Margins score = new Margins(this.goals.getAway(), this.goals.getHome());
        	if (this.penalties != null) {
        		score.setBottom(this.penalties.getHome());
        		score.setRight(this.penalties.getAway());
            }
            match.setScore(score);
        }
        return match;
	}
}
