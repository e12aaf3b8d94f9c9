/*
 * Mutable holder of idPersona, username and session. Accessor names differ from field names:
 * getName and setName use username, getPersonID and setPersonID use idPersona, while getSession
 * and setSession use session.
 */
package com.dortador.norverix.http.domain.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Session implements Serializable {

    private static final long serialVersionUID = 4924534617708624868L;

    private int idPersona;
    private String username;
    private String session;

    public String getName() {
        return username;
    }

    public int getPersonID() {
        return idPersona;
    }

    public String getSession() {
        return session;
    }

    public void setName(String username) {
        this.username = username;
    }

    public void setPersonID(int idPersona) {
        this.idPersona = idPersona;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
