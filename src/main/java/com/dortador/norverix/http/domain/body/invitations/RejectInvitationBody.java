/*
 * Has the same shape as the accept payload: an invitation id, its tournament and a session. Only
 * the invitation id and session have accessors, and the constructor sets them through their
 * setters. The tournament id is fixed by the constructor.
 */
package com.dortador.norverix.http.domain.body.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RejectInvitationBody implements Serializable {

    private static final long serialVersionUID = 4663479903499245903L;

    private int idTorneo;
    private String session;
    private int idInvitacion;

    public RejectInvitationBody(int idTorneo, int idInvitacion, String session) {
        this.idTorneo = idTorneo;
        setIdInvitacion(idInvitacion);
        setSession(session);
    }

    public int getIdInvitacion() {
        return idInvitacion;
    }

    public String getSession() {
        return session;
    }

    public void setIdInvitacion(int idInvitacion) {
        this.idInvitacion = idInvitacion;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
