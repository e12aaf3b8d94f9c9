/*
 * Carries the requesting user's own ranking row, which wrap maps onto a Member.
 */
package com.dortador.norverix.http.domain.response.ranking;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Member;

@Keep
public class RankingMyUserResponse implements Serializable, Wrappable<Member> {

    private static final long serialVersionUID = 6057808882516826425L;

    private Integer nPosicion;
    private Integer nPuntaje;
    private String tImagen;
    private int idTorneo;
    private String tTorneo;

    @Override
    public Member wrap() {
        // The Member id is fixed at -1 rather than read from a field; the position goes into
        // minPoints and the score into maxPoints, as in RankingUserResponse.
        Member result = new Member(-1);
        result.setMinPoints(nPosicion);
        result.setMaxPoints(nPuntaje);
        return result;
    }

}
