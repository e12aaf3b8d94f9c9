/*
 * Holds the list of RequestedInvitationResponse items, which starts as an empty Guava ArrayList.
 * Only the list is exposed, through getList, and rc has no accessor.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

@Keep
public class GetRequestedInvitationsResponse implements Serializable {
	private static final long serialVersionUID = -5131455128628684191L;
	private List<RequestedInvitationResponse> lista = Lists.newArrayList();
    private int rc;

    public List<RequestedInvitationResponse> getList() {
		return lista;
	}
}
