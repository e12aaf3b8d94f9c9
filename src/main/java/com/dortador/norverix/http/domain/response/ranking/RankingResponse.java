/*
 * Converts a ranking page response into one ListingPage: the ranked user rows become the list
 * items, the phases become extras and the caller's own position row becomes the owner, each
 * wrapped through Wrappers.
 */
package com.dortador.norverix.http.domain.response.ranking;

import androidx.annotation.Keep;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.ListingPage;

import app.util2.CollectionUtils;

@Keep
public class RankingResponse implements Serializable, Wrappable<ListingPage> {

    private static final long serialVersionUID = 3321823026354668263L;

    private int rc;
    private int cantidad;

    private List<RankingUserResponse> lista = Lists.newArrayList();

    private List<RankingMyUserResponse> posicion = Lists.newArrayList();

    private List<PointSystemResponse> fases = Lists.newArrayList();

    @Override
    public ListingPage wrap() {
        ListingPage result = new ListingPage();
        result.setListItems(Wrappers.wrapAll(lista));
        // The cantidad count is stored as the page size.
        result.setPageSize(cantidad);
        result.setExtras(Wrappers.wrapAll(fases));
        // Only the first posicion entry becomes the owner and any further entries are ignored;
        // when the list is empty the owner is left unset.
        if (!CollectionUtils.isListEmpty(posicion)) result.setOwner(Wrappers.wrapOne(posicion.get(0)));
        return result;
    }
}
