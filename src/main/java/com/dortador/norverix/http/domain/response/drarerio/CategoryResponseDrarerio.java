/*
 * Holds a list of CategoryResponseWithMatches items plus an rc value. The constructor seeds lista
 * from CollectionUtils.newArrayList, and setList swaps in whatever list it is given, null
 * included.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.util2.CollectionUtils;

@Keep
public class CategoryResponseDrarerio implements Serializable {
	private static final long serialVersionUID = 1659051707295560074L;
	private List<CategoryResponseWithMatches> lista;
    private int rc;
	
	public CategoryResponseDrarerio() {
		super();
		this.lista = CollectionUtils.newArrayList();
	}

	public List<CategoryResponseWithMatches> getList() {
		return lista;
	}

	public void setList(List<CategoryResponseWithMatches> lista) {
		this.lista = lista;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
}
