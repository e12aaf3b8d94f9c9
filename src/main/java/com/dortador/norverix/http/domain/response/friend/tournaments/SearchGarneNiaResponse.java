/*
 * Search response holding GarneNiaResponse entries and rc. wrap converts the entries into a list
 * of Tournaments, while getList exposes the raw entries.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.Tournament;

@Keep
public class SearchGarneNiaResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -3696631940426209698L;

    /**
     * Begins as an empty Guava list, so getList returns an empty list, not null, when no entries
     * were assigned.
     */
    private List<GarneNiaResponse> lista = Lists.newArrayList();
    private int rc;

    public List<GarneNiaResponse> getList() {
        return lista;
    }

    /**
     * Each entry is wrapped through GarneNiaResponse.wrap. rc is not part of the result.
     */
    @Override
    public List<Tournament> wrap() {
        return Wrappers.wrapAll(lista);
    }
}
