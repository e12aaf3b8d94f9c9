/*
 * Names one invitation by id, together with its tournament and a session. The invitation id and
 * session have getters and setters, and the constructor fills them through those setters. The
 * tournament id is set only by the constructor and cannot be read back.
 */
package com.dortador.norverix.http.domain.body.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AcceptInvitationBody implements Serializable {

    private static final long serialVersionUID = 4663479903499245903L;
    private int idTorneo;
    private String session;
    private int idInvitacion;

    public AcceptInvitationBody(int idTorneo, int idInvitacion, String session) {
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
