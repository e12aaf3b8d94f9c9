/*
 * Carries only an rc value and wraps it into a new Token; rc is 0 unless assigned.
 */
package com.dortador.norverix.http.domain.response.notifications;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class RequestInvitationGarneNiaResponse implements Serializable, Wrappable<Token> {
	private static final long serialVersionUID = 5501385935472371963L;
	private int rc;
	
	@Override
	public Token wrap() {
		return new Token(this.rc);
	}
}
