/*
 * Holds one tournament standing of a user (position, points, exact hits, tournament id, name and
 * image), exposed read-only through getters that ProfileResponse uses to build ReminderSlot
 * entries.
 */
package com.dortador.norverix.http.domain.response.users;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PositionResponse implements Serializable {

    private static final long serialVersionUID = -5459682075598139716L;
    private int nPosicion;
    private int nPuntaje;
    private int nExactos;
    private int idTorneo;
    private String tTorneo;
    private String tImagen;

    public int getIdTorneo() {
        return idTorneo;
    }

    public int getnExactos() {
        return nExactos;
    }

    public int getnPosicion() {
        return nPosicion;
    }

    public int getnPuntaje() {
        return nPuntaje;
    }

    public String gettImagen() {
        return tImagen;
    }

    public String gettTorneo() {
        return tTorneo;
    }
}
