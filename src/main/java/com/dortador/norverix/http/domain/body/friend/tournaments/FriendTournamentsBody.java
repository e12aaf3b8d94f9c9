/*
 * Request body holding only a tournament ID and a session, both set once by the constructor and
 * kept unrenamed by @Keep.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FriendTournamentsBody implements Serializable {

    private static final long serialVersionUID = -1773949557481879531L;

    private int idTorneo;
    private String session;

    public FriendTournamentsBody(int tournamentID, String session) {
        this.idTorneo = tournamentID;
        this.session = session;
    }
}
