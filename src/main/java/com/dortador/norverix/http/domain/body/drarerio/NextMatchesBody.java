/*
 * Holds the same three values as the live-matches payload: tournament id, session and idioma,
 * fixed in the constructor. The constructor takes them in the order id, session, idioma, not in
 * the order the fields are declared.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class NextMatchesBody implements Serializable {

    private static final long serialVersionUID = -3917152336641493663L;
    private int idTorneo;
    private String idioma;
    private String session;

    public NextMatchesBody( int idTorneo, String session, String idioma ) {
        this.idTorneo = idTorneo;
        this.idioma = idioma;
        this.session = session;
    }

}
