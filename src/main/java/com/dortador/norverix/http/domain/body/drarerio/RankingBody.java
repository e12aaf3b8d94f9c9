/*
 * Serializable ranking query holding tournament, session, nFase, idioma, and a limit and offset
 * that are passed through exactly as given.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RankingBody implements Serializable {

	private static final long serialVersionUID = 5143426825301757875L;
	private int idTorneo;
	private String session;
	/**
	 * Is neither a constructor argument nor given a setter, so every instance carries "no".
	 */
	private String fases = "no";
	private int sqlLimit;
	private int sqlOffset;
	private int nFase;
	private String idioma;

	public RankingBody(int idTorneo, String session, int sqlLimit, int sqlOffset, int nFase, String idioma) {
		this.idTorneo = idTorneo;
		this.session = session;
		// Copied with no range check, so zero or negative values reach the receiver unchanged.
		this.sqlLimit = sqlLimit;
		this.sqlOffset = sqlOffset;
		this.idioma = idioma;
		this.nFase = nFase;
	}
}
