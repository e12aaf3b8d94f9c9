/*
 * Serializable payload that ties a person id to a tournament id, along with a session string. The
 * constructor sets all three and takes them in the order tournament, person, session.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RegisterOnTournamentBody implements Serializable {

	private static final long serialVersionUID = -446809137520735798L;

	private String session;
	private int idPersona;
	private int idTorneo;

	public RegisterOnTournamentBody(int idTorneo, int idPersona, String session) {
		this.idTorneo = idTorneo;
		this.idPersona = idPersona;
		this.session = session;
	}

}
