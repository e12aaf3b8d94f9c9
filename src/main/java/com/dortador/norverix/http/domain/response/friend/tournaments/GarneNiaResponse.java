/*
 * One GarneNiaResponse entry with its GarneNiaUser entries in integrantes. wrap copies its fields
 * into a new Tournament keyed by idGrupo and turns each GarneNiaUser into a Member for the
 * results. It also derives the point system from nFase. GetGarneNiaResponse,
 * FriendTournamentsResponse and SearchGarneNiaResponse build their Tournaments through this
 * method.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.Tournament;
import app.model2.PointSystem;

import app.util2.CollectionUtils;

@Keep
public class GarneNiaResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -3269867488538573744L;

    private int idGrupo;
    private int idTorneo;
    private int nSolicitudes;
    private boolean lIntegrante;
    private int cEstado;
    private int cTipo;
    private int nFase;
    private int idCreador;
    private String tCreador;
    private Date fVigedesde;
    private Date fVigehasta;
    private String tNombre;
    private String tImagen;
    private boolean lPuntosGr;
    private String tObservaciones;
    private boolean lPrivado;
    private int nIntegrantes;
    /**
     * Starts as an empty list rather than null before any value is assigned.
     */
    private List<GarneNiaUser> integrantes = CollectionUtils.newArrayList();
    private int cTipopuntos;

    /**
     * The point system is built from nFase alone. GetGarneNiaResponse later swaps it for
     * the matching entry from its phase list.
     */
    @Override
    public Tournament wrap() {
        Tournament tournament = new Tournament(idGrupo);
        tournament.setCapacity(idCreador);
        tournament.setAdminName(tCreador);
        tournament.setDescription(tNombre);
        tournament.setTitle(tImagen);
        tournament.setStartDate(fVigedesde);
        tournament.setEndDate(fVigehasta);
        tournament.setResults(Wrappers.wrapAll(integrantes));
        tournament.setPointSystem(new PointSystem(nFase));
        tournament.setArchived(lPuntosGr);
        tournament.setRoundCount(nIntegrantes);
        // Inverted: lPrivado true gives a non-public event.
        tournament.setPublicEvent(!lPrivado);
        tournament.setTeamBased(lIntegrante);
        tournament.setOrganizer(tObservaciones);
        // Any non-zero count sets it open: nSolicitudes 3 gives true, 0 gives false, and a
        // negative value also gives true.
        tournament.setOpen(nSolicitudes != 0);
        return tournament;
    }
}
