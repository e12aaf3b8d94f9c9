/*
 * Mutable holder of a UserResponse list and rc with plain getters and setters. It is not
 * Wrappable, so turning entries into Members goes through each UserResponse's own wrap.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.util2.CollectionUtils;

@Keep
public class SearchUserResponse implements Serializable {

    private static final long serialVersionUID = 5495421907814508936L;

    /**
     * Starts as an empty list rather than null.
     */
    private List<UserResponse> lista = CollectionUtils.newArrayList();
    private int rc;

    public List<UserResponse> getList() {
        return lista;
    }

    public int getRc() {
        return rc;
    }

    public void setList(List<UserResponse> lista) {
        this.lista = lista;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
