/*
 * Describes a pending invitation, with its group, the inviting user and the invited person, and
 * wraps it into a Session2 keyed by idInvitacion.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappable;

import app.model2.Member;
import app.model2.Session2;
import app.model2.Tournament;

@Keep
public class RequestedInvitationResponse implements Serializable, Wrappable<Session2> {
	private static final long serialVersionUID = 9137767504034161187L;
	private int idUsuarioInvitacion;
	private String usuario;
	private String usuarioImagen;
	private int idInvitado;
    private String invitado;
	private String invitadoImagen;
	private String grupo;
	private String grupoImagen;
	private int idGrupo;
    private String tTipoId;
    private int estadoInvitacion;
    private int idInvitacion;
    private Date fInvitacion;

	@Override
	public Session2 wrap() {
		Session2 entity = new Session2(idInvitacion);
		// The group becomes a Tournament set as the device: grupo goes to description, grupoImagen
		// to title, usuario to adminName and idUsuarioInvitacion to capacity.
		Tournament tournament = new Tournament(idGrupo);
		tournament.setDescription(grupo);
		tournament.setTitle(grupoImagen);
		tournament.setAdminName(usuario);
		tournament.setCapacity(idUsuarioInvitacion);
		entity.setDevice(tournament);
		// The invited person becomes a Member set as the account, with invitado as the name and
		// invitadoImagen as the badge. usuarioImagen, tTipoId, estadoInvitacion and fInvitacion
		// are not used.
		Member person = new Member(idInvitado);
		person.setName(invitado);
		person.setBadge(invitadoImagen);
		entity.setAccount(person);
		return entity;
	}
}
