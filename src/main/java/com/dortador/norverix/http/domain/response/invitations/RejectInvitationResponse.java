/*
 * Wraps its rc value into a new Token.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class RejectInvitationResponse implements Serializable, Wrappable<Token> {
	private static final long serialVersionUID = 48037643492602544L;
	private int rc;

	{
		// Starts at -1, so a Token built before rc is assigned carries -1 rather than 0.
		rc = -1;
	}
	
	@Override
	public Token wrap() {
		return new Token(this.rc);
	}
}
