/*
 * Pairs a tournament id with a session string. The constructor routes both values through the
 * public setters, so a caller can reuse an instance by changing either value later.
 */
package com.dortador.norverix.http.domain.body.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class InvitationsBody implements Serializable {

	private static final long serialVersionUID = -48175271623630817L;
	private int idTorneo;
	private String session;

	public InvitationsBody(int idTorneo, String session) {
		setIdTorneo(idTorneo);
		setSession(session);
	}

	public int getIdTorneo() {
		return idTorneo;
	}

	public String getSession() {
		return session;
	}

	public void setIdTorneo(int idTorneo) {
		this.idTorneo = idTorneo;
	}

	public void setSession(String session) {
		this.session = session;
	}
}
