/*
 * Holds a user's profile row; ProfileResponse wraps the first one into the ResultPage2 it then
 * fills.
 */
package com.dortador.norverix.http.domain.response.users;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.ResultPage2;

@Keep
public class ProfileUserResponse implements Serializable, Wrappable<ResultPage2> {

    private static final long serialVersionUID = 5188401549883173759L;

    private int idPersona;
    private int idUsuario;
    private String tApeynom;
    private String tImagen1;
    private String tImagen2;

    public int getIdPersona() {
        return idPersona;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public String gettApeynom() {
        return tApeynom;
    }

    public String gettImagen1() {
        return tImagen1;
    }

    public String gettImagen2() {
        return tImagen2;
    }

    @Override
    public ResultPage2 wrap() {
        // The person id becomes the page id, the user id is stored as total, the full name as
        // title and the two images as subtitle and cursor.
        ResultPage2 result = new ResultPage2(idPersona);
        result.setTotal(idUsuario);
        result.setTitle(tApeynom);
        result.setSubtitle(tImagen1);
        result.setCursor(tImagen2);
        return result;
    }
}
