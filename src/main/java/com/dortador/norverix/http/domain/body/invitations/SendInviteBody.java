/*
 * Describes inviting one user into a group of a tournament, along with a session. The constructor
 * fills all four settable fields through their setters, and each of those fields also has a
 * getter.
 */
package com.dortador.norverix.http.domain.body.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SendInviteBody implements Serializable {

	private static final long serialVersionUID = -4828886821744633581L;
	private String session;
	private int idUsuarioInvitado;
	private int idTorneo;
	private int idGrupo;
	/**
	 * Has no constructor argument, getter or setter, so every instance carries 1 here.
	 */
	private int cTipo = 1;

	public SendInviteBody(int idTorneo, int idGrupo, int idUsuarioInvitado, String session) {
		setIdTorneo(idTorneo);
		setIdGrupo(idGrupo);
		setIdUsuarioInvitado(idUsuarioInvitado);
		setSession(session);
	}

	public int getIdGrupo() {
		return idGrupo;
	}

	public int getIdTorneo() {
		return idTorneo;
	}

	public int getIdUsuarioInvitado() {
		return idUsuarioInvitado;
	}

	public String getSession() {
		return session;
	}

	public void setIdGrupo(int idGrupo) {
		this.idGrupo = idGrupo;
	}

	public void setIdTorneo(int idTorneo) {
		this.idTorneo = idTorneo;
	}

	public void setIdUsuarioInvitado(int idUsuarioInvitado) {
		this.idUsuarioInvitado = idUsuarioInvitado;
	}

	public void setSession(String session) {
		this.session = session;
	}

}
