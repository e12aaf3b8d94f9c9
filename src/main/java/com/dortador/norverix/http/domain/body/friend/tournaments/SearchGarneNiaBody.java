/*
 * Request body pairing a tournament ID with a search text stored in tNombre; the constructor is
 * the only place either is set.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SearchGarneNiaBody implements Serializable {

    private static final long serialVersionUID = -1335123614070847434L;

    private int idTorneo;
    private String tNombre;

    public SearchGarneNiaBody(int tournamentID, String search) {
        this.idTorneo = tournamentID;
        this.tNombre = search;
    }
}
