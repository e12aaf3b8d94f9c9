/*
 * Turns a login reply into a ResultPage2 built from the Session and, when a profile is present,
 * from the profile's tournaments.
 */
package com.dortador.norverix.http.domain.response.login;

import androidx.annotation.Keep;

import com.dortador.norverix.http.domain.response.Session;

import java.io.Serializable;

import app.api.Wrappable;
import app.api.Wrappers;

import app.model2.ResultPage2;

import app.util2.CollectionUtils;

@Keep
public class LoginResponse implements Serializable, Wrappable<ResultPage2> {
	private static final long serialVersionUID = -4869370717950844465L;
	private ProfileLoginResponse perfil;
	private Session session;
    private int rc;

	@Override
	public ResultPage2 wrap() {
		// session must be non-null here. Its person id, name and session value become the id,
		// title and code.
		ResultPage2 entity = new ResultPage2(this.session.getPersonID());
		entity.setTitle(this.session.getName());
		entity.setCode(this.session.getSession());
		if (this.perfil != null) {
			// Every tournament is wrapped into the related items, even when the list is empty.
			// When it has entries, the first one then supplies the user id, profile picture and
			// cover picture as total, subtitle and cursor.
			entity.setRelatedItems(Wrappers.wrapAll(this.perfil.getTournaments()));
			if (!CollectionUtils.isListEmpty(this.perfil.getTournaments())) {
				entity.setTotal(this.perfil.getTournaments().get(0).getUserID());
				entity.setSubtitle(this.perfil.getTournaments().get(0).getProfilePicture());
				entity.setCursor(this.perfil.getTournaments().get(0).getCoverPicture());
			}
		}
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
