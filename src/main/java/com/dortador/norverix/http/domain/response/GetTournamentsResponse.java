/*
 * Response holder for a list of TournamentResponse entries plus rc, exposed read-only through
 * getList and getRc.
 */
package com.dortador.norverix.http.domain.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.util2.CollectionUtils;

@Keep
public class GetTournamentsResponse implements Serializable {

    private static final long serialVersionUID = -1423355122243606096L;

    /**
     * Starts as an empty list, so getList gives an empty list, not null, when nothing replaces it.
     */
    private List<TournamentResponse> lista = CollectionUtils.newArrayList();
    private int rc;

    public List<TournamentResponse> getList() {
        return lista;
    }

    public int getRc() {
        return rc;
    }
}
