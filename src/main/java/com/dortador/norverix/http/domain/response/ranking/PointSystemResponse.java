/*
 * Holds one tournament phase entry, which wrap turns into a PointSystem.
 */
package com.dortador.norverix.http.domain.response.ranking;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.PointSystem;

@Keep
public class PointSystemResponse implements Serializable, Wrappable<PointSystem> {

    private static final long serialVersionUID = 8215159360979082479L;

    private String tId;
    private int idTorneo;
    private int nFase;
    private String faseName;
    private String faseDescription;

    @Override
    public PointSystem wrap() {
        // A missing description becomes "-", so the PointSystem never gets a null description; for
        // example phase 2 with no description wraps to (name, "-", 2).
        return new PointSystem(faseName, null == faseDescription ? "-" : faseDescription, nFase);
    }
}
