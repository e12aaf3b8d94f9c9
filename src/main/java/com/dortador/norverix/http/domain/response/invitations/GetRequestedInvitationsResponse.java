package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import com.google.common.collect.n_2;

import java.io.Serializable;
import java.util.List;

/**
 * getList returns the stored list itself, not a copy, so callers share it.
 */
@Keep
public class GetRequestedInvitationsResponse implements Serializable {
	private static final long serialVersionUID = -5131455128628684191L;
	private List<RequestedInvitationResponse> lista = n_2.g();
    /**
     * rc has no getter here.
     */
    private int rc;

    public List<RequestedInvitationResponse> getList() {
		return lista;
	}
}
