/*
 * Carries only an rc value, which wrap passes into a new Token. rc stays 0 if never assigned,
 * unlike in RejectInvitationResponse, where it starts at -1.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class AcceptInvitationResponse implements Serializable, Wrappable<Token> {
	private static final long serialVersionUID = 48037643492602544L;
	private int rc;
	
	public int getRc() {
		return rc;
	}

	@Override
	public Token wrap() {
		return new Token(this.rc);
	}
}
