/*
 * Holds a profile-edit reply whose only field, the rc code, wrap hands to a new Token.
 */
package com.dortador.norverix.http.domain.response.users;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Token;

@Keep
public class EditProfileResponse implements Serializable, Wrappable<Token> {

    private static final long serialVersionUID = 2497997273754547172L;

    private int rc;

    @Override
    public Token wrap() {
        return new Token(rc);
    }
}
