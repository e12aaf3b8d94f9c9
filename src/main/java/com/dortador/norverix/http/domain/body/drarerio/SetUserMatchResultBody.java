/*
 * Carries a result for one match: tournament, match, idLocal and idVisitante, two pairs of goal
 * counts, and a session. The short constructor delegates to the full one and sets the second pair
 * of counts to zero. Only idTorneo and session have accessors.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SetUserMatchResultBody implements Serializable {

	private static final long serialVersionUID = 5077612902678766913L;
	private int idTorneo;
	private int idPartido;
	/**
	 * These are boxed Integer, unlike the other ids, so they may be null.
	 */
	private Integer idLocal;
	private Integer idVisitante;
	private int nGolesL;
	private int nGolesV;
	private int nGolesLp;
	private int nGolesVp;
	private String session;

	/**
	 * Example: (5, 12, 3, 8, 2, 1, s) stores nGolesL 2, nGolesV 1, nGolesLp 0 and nGolesVp 0.
	 */
	public SetUserMatchResultBody(int idTorneo, int idPartido, Integer idLocal, Integer idVisitante, int nGolesL, int nGolesV, String session) {
		this(idTorneo, idPartido, idLocal, idVisitante, nGolesL, nGolesV, 0, 0, session);
	}

	public SetUserMatchResultBody(int idTorneo, int idPartido, Integer idLocal, Integer idVisitante, int nGolesL, int nGolesV, int nGolesLp, int nGolesVp, String session) {
		setIdTorneo(idTorneo);
		this.idPartido = idPartido;
		this.idLocal = idLocal;
		this.idVisitante = idVisitante;
		this.nGolesL = nGolesL;
		this.nGolesV = nGolesV;
		this.nGolesLp = nGolesLp;
		this.nGolesVp = nGolesVp;
		setSession(session);
	}

	public int getIdTorneo() {
		return idTorneo;
	}

	public String getSession() {
		return session;
	}

	public void setIdTorneo(int idTorneo) {
		this.idTorneo = idTorneo;
	}

	public void setSession(String session) {
		this.session = session;
	}

}
