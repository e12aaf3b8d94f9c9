/*
 * Request body naming one GarneNia by tournament ID and by the tournamentFriendID stored in
 * idGrupo, with language and session; phase is an Integer and may be null, which leaves nFase
 * unset.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GetGarneNiaBody implements Serializable {

    private static final long serialVersionUID = -133328518412578495L;

    private int idTorneo;
    private int idGrupo;
    private String session;
    private String idioma;
    private Integer nFase;

    public GetGarneNiaBody(int tournamentID, int tournamentFriendID, Integer phase, String language, String session) {
        this.idTorneo = tournamentID;
        this.idGrupo = tournamentFriendID;
        this.session = session;
        this.idioma = language;
        this.nFase = phase;
    }
}
