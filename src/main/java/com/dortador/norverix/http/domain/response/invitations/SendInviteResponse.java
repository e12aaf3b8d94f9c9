/*
 * Pairs the created InvitationResponse, read through getInstance, with an rc value; neither field
 * has a setter.
 */
package com.dortador.norverix.http.domain.response.invitations;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SendInviteResponse implements Serializable {
	private static final long serialVersionUID = -5472099981108784880L;
	private InvitationResponse instancia;
    private int rc;
    
    public InvitationResponse getInstance() {
        return instancia;
    }
    
    public int getRc() {
		return rc;
	}
}
