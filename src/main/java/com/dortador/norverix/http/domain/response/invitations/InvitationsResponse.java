/*
 * Holds a list of InvitationResponse items plus an rc value. The constructor seeds lista from
 * CollectionUtils.newArrayList, and each item wraps separately into a TournamentEntry.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.util2.CollectionUtils;

@Keep
public class InvitationsResponse implements Serializable {
	private static final long serialVersionUID = -6648809319243328991L;
	private List<InvitationResponse> lista;
    private int rc;

	public InvitationsResponse() {
		super();
		this.lista = CollectionUtils.newArrayList();
	}

	public List<InvitationResponse> getList() {
		return lista;
	}

	public void setList(List<InvitationResponse> lista) {
		this.lista = lista;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
}
