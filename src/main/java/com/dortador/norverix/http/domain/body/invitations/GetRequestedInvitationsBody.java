/*
 * Serializable payload of group id, tournament id and session, set only in the constructor. The
 * arguments come group first, then tournament, then session.
 */
package com.dortador.norverix.http.domain.body.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GetRequestedInvitationsBody implements Serializable  {

	private static final long serialVersionUID = 4066466593762921837L;
	private int idTorneo;
	private String session;
	private int idGrupo;

	public GetRequestedInvitationsBody(int idGrupo, int idTorneo, String session) {
		this.idGrupo = idGrupo;
		this.idTorneo = idTorneo;
		this.session = session;
	}
}
