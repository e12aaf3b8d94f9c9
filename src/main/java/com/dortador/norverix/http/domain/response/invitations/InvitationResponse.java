/*
 * Describes one invitation to a group and wraps it into a TournamentEntry keyed by idInvitacion,
 * with a Tournament built from idGrupo and the group fields.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappable;

import app.model2.Tournament;
import app.model2.TournamentEntry;

@Keep
public class InvitationResponse implements Serializable, Wrappable<TournamentEntry> {
	private static final long serialVersionUID = 3993525223280618423L;
	private int cEstado;
	/**
	 * Starts as an empty string, as does grupoImagen, so a value that is never assigned reaches
	 * the Tournament as empty rather than null.
	 */
	private String grupo = "";
    private String grupoImagen = "";
    private int idGrupo;
    private int idInvitacion;
    private int idInvitado;
    private Date fInvitacion;
    private String usuario;
    private String mailInvitado;
    private String tTipo;
    private String tTipoId;
    private String tEstado;
    private String tEstadoId;
    private String tObservaciones;

	@Override
	public TournamentEntry wrap() {
		TournamentEntry entry = new TournamentEntry(idInvitacion);
		Tournament t = new Tournament(idGrupo);
		// grupo goes to description, grupoImagen to title and usuario to adminName. The state,
		// type, date, email and observation fields are not carried over.
		t.setDescription(grupo);
		t.setTitle(grupoImagen);
		t.setAdminName(usuario);
		entry.setTournament(t);
		return entry;
	}
}
