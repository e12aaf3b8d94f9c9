/*
 * Holds a list of CategoryResponse items plus an rc value, with plain getters and setters. The
 * constructor fills lista from CollectionUtils.newArrayList, so a new instance starts with a list
 * object, and setList replaces it with whatever it is given.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.util2.CollectionUtils;

@Keep
public class CategoriesResponse implements Serializable {
	private static final long serialVersionUID = 1549523877784044071L;
	private List<CategoryResponse> lista;
    private int rc;

	public CategoriesResponse() {
		super();
		this.lista = CollectionUtils.newArrayList();
	}

	public List<CategoryResponse> getList() {
		return lista;
	}

	public void setList(List<CategoryResponse> lista) {
		this.lista = lista;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
}
