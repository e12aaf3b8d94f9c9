/*
 * Carries one category and turns it into a Section through wrap, which keeps only name and cId and
 * ignores the other fields.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Section;

@Keep
public class CategoryResponse implements Serializable, Wrappable<Section> {
	private static final long serialVersionUID = 5359018574315068618L;
	private String name;
    private String tId;
    private int idPadre;
    private int idTorneo;
    /**
     * Stays -1 unless assigned, so wrap gives the Section an id of -1 in that case.
     */
    private int cId = -1;

    @Override
    public Section wrap() {
        Section instance = new Section(name);
        instance.setId(cId);
    	return instance;
    }
}
