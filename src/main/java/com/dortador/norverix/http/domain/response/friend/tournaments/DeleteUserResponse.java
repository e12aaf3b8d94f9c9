/*
 * Response holding only rc, reachable solely through wrap, which returns a new Token built from
 * that value on each call.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class DeleteUserResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = 8203490512916882713L;

    private int rc;

    @Override
    public Token wrap() {
        return new Token(rc);
    }
}
