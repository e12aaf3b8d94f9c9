/*
 * Request body holding a tournament ID, the tournamentFriendID kept in idGrupo, a user ID and a
 * session, all set once by the constructor and never exposed through accessors.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeleteUserBody implements Serializable {

    private static final long serialVersionUID = 4089767351053738924L;

    private int idTorneo;
    private int idGrupo;
    private int idUsuario;
    private String session;

    public DeleteUserBody(int tournamentID, int tournamentFriendID, int userID, String session) {
        this.idTorneo = tournamentID;
        this.idGrupo = tournamentFriendID;
        this.idUsuario = userID;
        this.session = session;
    }

}
