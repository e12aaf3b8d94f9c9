/*
 * Holds tournament id, category id, session and idioma for one category request. The category id
 * and session are set through their setters, so they can still be changed after construction; the
 * other two fields cannot.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CategoryBody implements Serializable {

	private static final long serialVersionUID = 5252270430805580138L;
	private String session;
	private int idCategoria;
	private int idTorneo;
	private String idioma;

	public CategoryBody(int idTorneo, int idCategoria, String session, String idioma) {
		this.idTorneo = idTorneo;
		setId(idCategoria);
		setSession(session);
		this.idioma = idioma;
	}

	/**
	 * Exposes idCategoria under the shorter name getId, and setId writes that same field.
	 */
	public int getId() {
		return idCategoria;
	}

	public String getSession() {
		return session;
	}

	public void setId(int idCategoria) {
		this.idCategoria = idCategoria;
	}

	public void setSession(String session) {
		this.session = session;
	}
}
