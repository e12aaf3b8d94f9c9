/*
 * Request body holding a tournament ID, the tournamentFriendID kept in idGrupo and a session, all
 * fixed by the constructor, with no accessors.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LeaveGarneNiaBody implements Serializable {

    private static final long serialVersionUID = -750661289920503792L;

    private int idTorneo;
    private int idGrupo;
    private String session;

    public LeaveGarneNiaBody(int tournamentID, int tournamentFriendID, String session) {
        this.idTorneo = tournamentID;
        this.idGrupo = tournamentFriendID;
        this.session = session;
    }
}
