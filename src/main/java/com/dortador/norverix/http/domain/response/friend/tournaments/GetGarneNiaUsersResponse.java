/*
 * Response with a grupo entry, an lIntegrante flag and the integrantes list. wrap returns a
 * ResultPage built with 0, its ascending flag taken from lIntegrante and its items being each
 * integrante wrapped into a Member.
 */
package com.dortador.norverix.http.domain.response.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.ResultPage;

import app.util2.CollectionUtils;

@Keep
public class GetGarneNiaUsersResponse implements Serializable, Wrappable {

    private static final long serialVersionUID = -5220687863725174414L;

    private GarneNiaResponse grupo;
    private boolean lIntegrante;
    /**
     * Starts as an empty list, not null, and getList returns this same list.
     */
    private List<GarneNiaUser> integrantes = CollectionUtils.newArrayList();
    private int rc;

    public List<GarneNiaUser> getList() {
        return integrantes;
    }

    @Override
    public ResultPage wrap() {
        ResultPage resultPage = new ResultPage(0);
        resultPage.setAscending(lIntegrante);
        resultPage.appendItems(Wrappers.wrapAll(integrantes));
        return resultPage;
    }
}
