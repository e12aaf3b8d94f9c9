/*
 * Response carrying only rc; wrap hands that value to a new Token, and the class exposes it no
 * other way.
 */
package com.dortador.norverix.http.domain.response;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class SendTokenResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -4335388692196481987L;

    private int rc;

    @Override
    public Token wrap() {
        return new Token(rc);
    }
}
