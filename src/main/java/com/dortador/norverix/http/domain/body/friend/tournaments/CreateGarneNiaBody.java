/*
 * Request body with the settings of a new GarneNia: tournament ID, name, description, image URL,
 * privacy flag, relative-points flag and session. The constructor is the only place that writes
 * fields, so a body cannot change once built.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CreateGarneNiaBody implements Serializable {

    private static final long serialVersionUID = -989432482771313065L;

    private int idTorneo;
    private String tNombre;
    private String tObservaciones;
    private String tImagen;
    private boolean lPrivado;
    private boolean lPuntosGr;
    private String session;
    private int cEstado;
    private int cTipo;

    public CreateGarneNiaBody(int tournamentID, String name, String description, String photoURL, boolean isPrivate, boolean relativePoints, String session) {
        // cTipo and cEstado are always set to 1, whatever the caller passes.
        this.cTipo = 1;
        this.cEstado = 1;
        this.idTorneo = tournamentID;
        this.tNombre = name;
        this.tImagen = photoURL;
        this.tObservaciones = description;
        this.lPrivado = isPrivate;
        this.lPuntosGr = relativePoints;
        this.session = session;
    }
}
