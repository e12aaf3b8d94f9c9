/*
 * Holds a list of MatchResponse items plus an rc value. The constructor seeds lista from
 * CollectionUtils.newArrayList, and each MatchResponse can be wrapped into a Match on its own.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.util2.CollectionUtils;

@Keep
public class NextMatchesResponse implements Serializable {
	private static final long serialVersionUID = 5842321020065987220L;
	private List<MatchResponse> lista;
    private int rc;
    
    public NextMatchesResponse() {
		super();
		this.lista = CollectionUtils.newArrayList();
	}

	public List<MatchResponse> getList() {
		return lista;
	}

	public void setList(List<MatchResponse> lista) {
		this.lista = lista;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
}
