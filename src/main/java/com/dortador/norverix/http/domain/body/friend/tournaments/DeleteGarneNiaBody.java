/*
 * Request body naming the GarneNia to delete by tournament ID and by the tournamentFriendID stored
 * in idGrupo, plus the session.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeleteGarneNiaBody implements Serializable {

    private static final long serialVersionUID = 5509030351841628472L;

    private int idTorneo;
    private int idGrupo;
    private String session;

    public DeleteGarneNiaBody(int tournamentID, int tournamentFriendID, String session) {
        // idGrupo has no getter or setter, so only the constructor sets it, while idTorneo and
        // session can still be read and replaced.
        this.idGrupo = tournamentFriendID;
        this.idTorneo = tournamentID;
        this.session = session;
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
