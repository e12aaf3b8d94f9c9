/*
 * Holds the user's prediction inside a MatchResponse: goals, penalties, a date, points and a
 * result string. MatchResponse.wrap reads the goals, penalties, date and points.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

/**
 * @see MatchResponse
 */
@Keep
public class UserResultResponse implements Serializable {
	private static final long serialVersionUID = -7199574318421062261L;
	private Date date;
	private GoalsResponse goals;
    private PenaltiesResponse penalties;
    private String result;
    private String puntos;
    
    public GoalsResponse getGoals() {
    	return this.goals;
    }
    
    /**
     * Returns the date field: getModificado and setModificado read and write date even though
     * their names differ from it.
     */
    public Date getModificado() {
    	return this.date;
    }
    
    /**
     * penalties has no setter here, so code using this class can read the value but not replace
     * it.
     */
    public PenaltiesResponse getPenalties() {
        return this.penalties;
    }
    
    public String getPuntos() {
        return this.puntos;
    }
    
    public String getResult() {
    	return this.result;
    }
    
    public void setGoals(GoalsResponse goals) {
    	this.goals = goals;
    }
    
    public void setModificado(Date date) {
    	this.date = date;
    }
    
    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }
    
    public void setResult(String result) {
    	this.result = result;
    }
}
