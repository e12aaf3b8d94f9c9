/*
 * Holds one tournament entry from a login reply and wraps it into a Reminder. Its getters are read
 * by RegisterOnTournamentResponse and LoginResponse.
 */
package com.dortador.norverix.http.domain.response.login;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Reminder;

@Keep
public class TournamentLoginResponse implements Serializable, Wrappable<Reminder> {
	private static final long serialVersionUID = 8810733658582813439L;
	private String tImagen, tObservaciones, tApeynom, tNombre, tImagen2, tImagen1, tId;
	private int idTorneo, idLiga, idPersona, idUsuario;

	/**
	 * The cover comes from tImagen2 and the profile picture from tImagen1, while wrap uses
	 * tImagen.
	 */
	public String getCoverPicture() {
		return this.tImagen2;
	}

	public int getLeagueID() {
		return this.idLiga;
	}

	public int getPersonID() {
		return this.idPersona;
	}

	public String getProfilePicture() {
		return this.tImagen1;
	}

	public int getUserID() {
		return this.idUsuario;
	}

	public String getUserName() {
		return this.tApeynom;
	}

	@Override
	public Reminder wrap() {
		// idTorneo, tNombre and tImagen build the Reminder, and idLiga becomes its priority.
		Reminder entity = new Reminder(this.idTorneo, this.tNombre, this.tImagen);
		entity.setPriority(this.idLiga);
		return entity;
	}
}
