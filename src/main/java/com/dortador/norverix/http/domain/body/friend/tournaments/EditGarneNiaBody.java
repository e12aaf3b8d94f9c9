/*
 * Request body for editing a GarneNia. The constructor sets only the tournament ID, the
 * tournamentFriendID kept in idGrupo and the session, and every other setting stays null until its
 * setter runs. The optional settings use wrapper types, so an unset value stays null rather than
 * false or 0. The date setters format their argument with ApiConstants.JSON_DATE before storing
 * it.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.common.ApiConstants;

import app.util2.DateUtils;

@Keep
public class EditGarneNiaBody implements Serializable {

    private static final long serialVersionUID = 1619209967613355972L;

    private int idTorneo;
    private int idGrupo;
    private String session;

    private String tNombre;
    private String tImagen;
    private String tObservaciones;
    private Boolean lPuntosGr; //Points relative to the group
    private Integer nFase; //Phase of the tournament
    private String fVigedesde; //Date since
    private String fVigehasta; //Date until
    private Boolean lPrivado;
    private Integer cTipopuntos;

    public EditGarneNiaBody(int tournamentID, int tournamentFriendID, String session) {
        this.idTorneo = tournamentID;
        this.idGrupo = tournamentFriendID;
        this.session = session;
    }

    public String getDescription() {
        return tObservaciones;
    }

    public String getImage() {
        return tImagen;
    }

    public String getName() {
        return tNombre;
    }

    public String getSession() {
        return session;
    }

    public int getTournamentID() {
        return idTorneo;
    }

    public boolean isPrivate() {
        // Returns false both when lPrivado is false and when it was never set and is still null.
        return Boolean.TRUE.equals(lPrivado);
    }

    /**
     * Setting either date also forces lPuntosGr to true, overwriting an earlier
     * setRelativePoints(false); a later call to setRelativePoints changes it again.
     */
    public void setDateSince(Date since) {
        this.fVigedesde = DateUtils.formatDate(since, ApiConstants.JSON_DATE);
        this.lPuntosGr = true;
    }

    public void setDateUntil(Date until) {
        this.fVigehasta = DateUtils.formatDate(until, ApiConstants.JSON_DATE);
        this.lPuntosGr = true;
    }

    public void setDescription(String description) {
        this.tObservaciones = description;
    }

    public void setImage(String image) {
        this.tImagen = image;
    }

    public void setName(String name) {
        this.tNombre = name;
    }

    public void setPhase(int phase) {
        this.nFase = phase;
    }

    /**
     * Stores the value as given in cTipopuntos; no range is checked here.
     */
    public void setPointSystem(int cTipoPuntos) {
        this.cTipopuntos = cTipoPuntos;
    }

    public void setPrivate(boolean aPrivate) {
        this.lPrivado = aPrivate;
    }

    public void setRelativePoints(boolean aRelativePoints) {
        this.lPuntosGr = aRelativePoints;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setTournamentID(int tournamentID) {
        this.idTorneo = tournamentID;
    }
}
