/*
 * Response listing GarneNiaResponse entries with rc and an nInvitaciones value. wrap builds a
 * TournamentGroup from nInvitaciones and fills it with one Tournament per list entry.
 * nInvitaciones has no accessor, so it reaches callers only through wrap.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.TournamentGroup;

import app.util2.CollectionUtils;

@Keep
public class FriendTournamentsResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -1348125068475555453L;

    private List<GarneNiaResponse> lista = CollectionUtils.newArrayList();
    private int nInvitaciones;
    private int rc;

    public List<GarneNiaResponse> getList() {
        return lista;
    }

    public int getRc() {
        return rc;
    }

    public void setList(List<GarneNiaResponse> lista) {
        this.lista = lista;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    @Override
    public TournamentGroup wrap() {
        TournamentGroup tournamentGroup = new TournamentGroup(nInvitaciones);
        // Goes through getList, so a list installed by setList is the one that gets wrapped.
        tournamentGroup.setTournaments(Wrappers.wrapAll(getList()));
        return tournamentGroup;
    }
}
