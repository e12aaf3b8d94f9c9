/*
 * Describes a category with its matches and converts it into a Section whose items are the wrapped
 * matches.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.api.Wrappable;
import app.api.Wrappers;

import app.model2.Match;
import app.model2.Section;

import app.util2.CollectionUtils;

@Keep
public class CategoryResponseWithMatches implements Serializable, Wrappable<Section> {
	private static final long serialVersionUID = 5080873071651951483L;
	private int id;
	private String name;
	private List<MatchResponse> matches;
	
	{
		// Runs before any constructor body, so every instance begins with a list from
		// CollectionUtils.newArrayList.
		matches = CollectionUtils.newArrayList();
	}

	public int getId() {
		return id;
	}

	public List<MatchResponse> getMatches() {
		return matches;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMatches(List<MatchResponse> matches) {
		this.matches = matches;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Section wrap() {
		Section entity = new Section(this.name);
		entity.setId(this.id);
		// Items are set only when CollectionUtils.isListEmpty reports entries; otherwise the
		// Section keeps whatever items it starts with. Wrappers.wrapAll turns each MatchResponse
		// into a Match through its own wrap.
		if (!CollectionUtils.isListEmpty(this.matches)) {
			entity.setItems(Wrappers.<Match>wrapAll(this.matches));
		}
		return entity;
	}
}
