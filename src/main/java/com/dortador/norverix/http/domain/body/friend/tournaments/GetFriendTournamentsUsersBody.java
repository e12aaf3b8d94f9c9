/*
 * Paged request body for a GarneNia's user list, holding the tournament ID, the tournamentFriendID
 * kept in idGrupo, the language and the session. Phase, last position and last points are Integers
 * and may be passed as null.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GetFriendTournamentsUsersBody implements Serializable {

    private static final long serialVersionUID = 3406461236030427524L;

    private int idTorneo;
    private int idGrupo;
    private Integer nFase;
    private Integer nPosicionUltimo;
    private Integer nPuntajeUltimo;
    private int sqlLimit; //Amount of records returned in each request (pagination).
    private int sqlOffset; //Amount of records to be skipped.
    private String idioma;
    private String session;

    public GetFriendTournamentsUsersBody(int tournamentID, int tournamentFriendID, Integer phase, Integer lastPosition, Integer lastPoints, int limit, int offset, String language, String session) {
        this.idTorneo = tournamentID;
        this.idGrupo = tournamentFriendID;
        this.session = session;
        this.idioma = language;
        this.nFase = phase;
        this.nPosicionUltimo = lastPosition;
        this.nPuntajeUltimo = lastPoints;
        // The limit and offset drive paging: a limit of 20 with an offset of 40 skips 40 records
        // and returns up to the next 20.
        this.sqlLimit = limit;
        this.sqlOffset = offset;
    }
}
