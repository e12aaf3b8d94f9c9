/*
 * Holds one ranked user row; wrap copies the user id, name and image into a Member, storing the
 * rank in minPoints and the score in maxPoints.
 */
package com.dortador.norverix.http.domain.response.ranking;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Member;

@Keep
public class RankingUserResponse implements Serializable, Wrappable<Member> {

    private static final long serialVersionUID = -2200641509063429129L;

    private Integer nPosicion;
    private Integer nPuntaje;
    private int idUsuario;
    private String tNombre;
    private String tImagen1;

    @Override
    public Member wrap() {
        Member result = new Member(idUsuario);
        result.setName(tNombre);
        // For example nPosicion 3 and nPuntaje 120 give minPoints 3 and maxPoints 120.
        result.setMinPoints(nPosicion);
        result.setMaxPoints(nPuntaje);
        result.setBadge(tImagen1);
        return result;
    }
}
