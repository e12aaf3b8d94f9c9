/*
 * Carries a tournament id and an idioma string as a serializable payload; the constructor is the
 * only place either field is set, and @Keep keeps code shrinking from removing or renaming the
 * class.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CategoriesBody implements Serializable {

	private static final long serialVersionUID = -578402497188520953L;
	private int idTorneo;
	private String idioma;

	public CategoriesBody(int idTorneo, String idioma) {
		this.idioma = idioma;
		this.idTorneo = idTorneo;
	}

}
