/*
 * Response body for creating a friend tournament; wrap turns the nested instancia response into
 * the app's Tournament.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Tournament;

/**
 * The created friend tournament comes back in instancia.
 */
@Keep
public class CreateGarneNiaResponse implements Serializable, Wrappable<Tournament> {

    private static final long serialVersionUID = -2203513870129905370L;

    private GarneNiaResponse instancia;
    private int rc;

    @Override
    public Tournament wrap() {
        // Needs instancia to be set: a body without it throws a NullPointerException here.
        return instancia.wrap();
    }
}
