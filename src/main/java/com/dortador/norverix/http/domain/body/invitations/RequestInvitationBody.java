/*
 * Holds a group id, a tournament id and a session, each set once in the constructor, which takes
 * the group first. There are no accessors, so the object does not change after construction.
 */
package com.dortador.norverix.http.domain.body.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RequestInvitationBody implements Serializable {

    private static final long serialVersionUID = -6499421552338292902L;

    private String session;
    private int idGrupo;
    private int idTorneo;

    public RequestInvitationBody(int idGrupo, int idTorneo, String session) {
        this.idGrupo = idGrupo;
        this.idTorneo = idTorneo;
        this.session = session;
    }
}
