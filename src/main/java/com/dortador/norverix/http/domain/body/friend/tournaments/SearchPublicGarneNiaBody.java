/*
 * Request body with two shapes, chosen by constructor: a name search, or a paged listing filtered
 * by privacy.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SearchPublicGarneNiaBody implements Serializable {

    private static final long serialVersionUID = -1335123614070847434L;

    private int idTorneo;
    private String tNombre;
    private int sqlLimit;
    private int sqlOffset;
    private Boolean lPrivado;

    /**
     * In the search form, sqlLimit and sqlOffset stay 0 and lPrivado stays null; the paging
     * constructor in turn leaves tNombre null.
     */
    public SearchPublicGarneNiaBody(int tournamentID, String search) {
        this.idTorneo = tournamentID;
        this.tNombre = search;
    }

    public SearchPublicGarneNiaBody(int tournamentID, int limit, int offset, Boolean isPrivate) {
        this.idTorneo = tournamentID;
        this.sqlLimit = limit;
        this.sqlOffset = offset;
        this.lPrivado = isPrivate;
    }
}
