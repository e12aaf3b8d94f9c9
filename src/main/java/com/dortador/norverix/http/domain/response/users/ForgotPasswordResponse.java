/*
 * Holds a forgot-password reply whose only field, the rc code, wrap passes to a new Token.
 */
package com.dortador.norverix.http.domain.response.users;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class ForgotPasswordResponse implements Serializable, Wrappable<Token> {

    private static final long serialVersionUID = 6358353805468972355L;

    private int rc;

    @Override
    public Token wrap() {
        return new Token(rc);
    }
}
