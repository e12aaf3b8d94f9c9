/*
 * A read-only pair of home and away penalty counts. MatchResponse.wrap turns them into the Event's
 * published and cancelled flags.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @see UserResultResponse
 */
@Keep
public class PenaltiesResponse implements Serializable {
	private static final long serialVersionUID = -3718407446266603829L;
    private int home, away;
    
    public int getAway() {
        return away;
    }
    
    public int getHome() {
        return home;
    }
}
