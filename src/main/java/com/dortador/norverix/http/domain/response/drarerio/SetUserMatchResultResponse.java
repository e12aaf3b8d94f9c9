/*
 * Pairs the saved MatchResultResponse, held in instancia, with an rc value. getInstancia returns
 * that object, which has its own wrap into an Event, and both fields have setters.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SetUserMatchResultResponse implements Serializable {
	private static final long serialVersionUID = -7386385348664647548L;
	private MatchResultResponse instancia;
    private int rc;

	public MatchResultResponse getInstancia() {
		return instancia;
	}

	public int getRc() {
		return rc;
	}

	public void setInstancia(MatchResultResponse instancia) {
		this.instancia = instancia;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
}
