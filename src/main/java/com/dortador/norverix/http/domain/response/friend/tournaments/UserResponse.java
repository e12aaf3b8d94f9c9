/*
 * One entry of a SearchUserResponse list: cId, idPersona, cTipo and cEstado ints and five strings,
 * each with its own getter and setter. Accessor names keep the field's lowercase prefix, as in
 * getcId or settApeynom, while getIdPersona uses normal casing. wrap keeps only three of the
 * fields.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Member;

@Keep
public class UserResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -6733251457297714010L;

    private int cId;
    private int idPersona;
    private String tEstado;
    private String tApeynom;
    private String tImagen1;
    private String tEstadoId;
    private String tImagen2;
    private int cTipo;
    private int cEstado;

    public int getIdPersona() {
        return idPersona;
    }

    public int getcEstado() {
        return cEstado;
    }

    public int getcId() {
        return cId;
    }

    public int getcTipo() {
        return cTipo;
    }

    public String gettApeynom() {
        return tApeynom;
    }

    public String gettEstado() {
        return tEstado;
    }

    public String gettEstadoId() {
        return tEstadoId;
    }

    public String gettImagen1() {
        return tImagen1;
    }

    public String gettImagen2() {
        return tImagen2;
    }

    public void setIdPersona(int idPersona) {
        this.idPersona = idPersona;
    }

    public void setcEstado(int cEstado) {
        this.cEstado = cEstado;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public void setcTipo(int cTipo) {
        this.cTipo = cTipo;
    }

    public void settApeynom(String tApeynom) {
        this.tApeynom = tApeynom;
    }

    public void settEstado(String tEstado) {
        this.tEstado = tEstado;
    }

    public void settEstadoId(String tEstadoId) {
        this.tEstadoId = tEstadoId;
    }

    public void settImagen1(String tImagen1) {
        this.tImagen1 = tImagen1;
    }

    public void settImagen2(String tImagen2) {
        this.tImagen2 = tImagen2;
    }

    @Override
    public Member wrap() {
        // The Member is keyed by cId, unlike GarneNiaUser.wrap which uses idUsuario, and idPersona
        // becomes its level: cId 7 and idPersona 42 give Member 7 at level 42, named by tApeynom.
        Member member = new Member(cId);
        member.setLevel(idPersona);
        member.setName(tApeynom);
        return member;
    }
}
