/*
 * One member entry that wrap turns into a Member keyed by idUsuario. The Member gets the tApeynom
 * name, the tImagen1 badge and four score and position values.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Member;

@Keep
public class GarneNiaUser implements Serializable, Wrappable {

    private static final long serialVersionUID = -6504397676317115551L;

    private int cId;
    private int idGrupo;
    private int idUsuario;
    private int idTorneo;
    private String tApeynom;
    /**
     * These four are boxed Integers, so a missing value stays null and is handed unchanged to the
     * Member setters in wrap.
     */
    private Integer nPuntaje;
    private Integer nPuntajeGr;
    private Integer nPosicion;
    private Integer nPosicionGr;
    private int cTipo;
    private int cEstado;
    private String tImagen1;

    @Override
    public Member wrap() {
        Member member = new Member(idUsuario);
        member.setName(tApeynom);
        member.setMaxPoints(nPuntaje);
        member.setMinPoints(nPosicion);
        member.setExtraPoints(nPuntajeGr);
        member.setBonusPoints(nPosicionGr);
        member.setBadge(tImagen1);
        return member;
    }
}
