/*
 * Response holding grupo entries and a fases list. wrap turns the first grupo entry into a
 * Tournament and attaches the wrapped fases as its point system list. It then swaps the
 * nFase-based point system for the list's matching entry.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import com.google.common.collect.Lists;
import com.dortador.norverix.http.domain.response.ranking.PointSystemResponse;

import java.io.Serializable;
import java.util.List;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.Tournament;
import app.model2.PointSystem;

import app.util2.CollectionUtils;

@Keep
public class GetGarneNiaResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = 4836102609595049269L;

    private List<GarneNiaResponse> grupo = Lists.newArrayList();
    private List<PointSystemResponse> fases = Lists.newArrayList();
    private int rc;

    public List<GarneNiaResponse> getList() {
        return grupo;
    }

    public int getRc() {
        return rc;
    }

    public void setList(List<GarneNiaResponse> grupo) {
        this.grupo = grupo;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    @Override
    public Tournament wrap() {
        // Only the first entry is used; an empty grupo makes get(0) throw
        // IndexOutOfBoundsException.
        Tournament tournament = (Tournament) Wrappers.wrapOne(grupo.get(0));
        // Must come before the check below, which reads the list set here.
        tournament.setPointSystemList(Wrappers.wrapAll(fases));
        if (!CollectionUtils.isListEmpty(tournament.getPointSystemList())) {
            // use the matching phase from the list, or the first one if the current phase isn't in it
            PointSystem pointSystem = tournament.getPointSystem();
            // Matching relies on PointSystem equality: with fases wrapped to [A, B, C] and a
            // current system equal to B, indexOf is 1 and the list's B replaces it.
            int indexOf = tournament.getPointSystemList().indexOf(pointSystem);
            tournament.setPointSystem(tournament.getPointSystemList().get(indexOf == -1 ? 0 : indexOf));
        }
        return tournament;
    }
}
