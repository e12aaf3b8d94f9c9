/*
 * Packs a tournament id and an idioma string into a serializable payload; there are no accessors,
 * so both fields are fixed once the constructor returns.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GetPointSystemBody implements Serializable {

	private static final long serialVersionUID = -711588060706627532L;
	private int idTorneo;
	private String idioma;

	public GetPointSystemBody(int idTorneo, String idioma) {
		this.idTorneo = idTorneo;
		this.idioma = idioma;
	}
}
