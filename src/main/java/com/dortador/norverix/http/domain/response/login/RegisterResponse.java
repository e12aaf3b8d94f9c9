/*
 * Turns a registration reply into a ResultPage2 from its Session alone, taking the same first
 * steps as LoginResponse.wrap without the profile part.
 */
package com.dortador.norverix.http.domain.response.login;

import androidx.annotation.Keep;

import com.dortador.norverix.http.domain.response.Session;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.ResultPage2;

@Keep
public class RegisterResponse implements Serializable, Wrappable<ResultPage2> {
	private static final long serialVersionUID = -2976468665476353314L;
	private Session session;
    private int rc;

	@Override
	public ResultPage2 wrap() {
		// session must be non-null here. Its person id, name and session value become the id,
		// title and code.
		ResultPage2 entity = new ResultPage2(this.session.getPersonID());
		entity.setTitle(this.session.getName());
		entity.setCode(this.session.getSession());
		return entity;
	}

	public int getRc() {
		return rc;
	}

	public Session getSession() {
		return session;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public void setSession(Session session) {
		this.session = session;
	}
}
