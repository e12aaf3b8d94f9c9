/*
 * Response pairing one GarneNiaResponse, read through getGarneNia from instancia, with a settable
 * rc. It is not Wrappable, so any Tournament comes from that entry's own wrap.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EditGarneNiaResponse implements Serializable {

    private static final long serialVersionUID = 6344655899262028626L;

    private GarneNiaResponse instancia;
    private int rc;

    public GarneNiaResponse getGarneNia() {
        return instancia;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
