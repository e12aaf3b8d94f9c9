/*
 * Serializable payload of tournament id, session and idioma, all set once in the constructor;
 * there are no accessors, so an instance cannot be changed afterwards.
 */
package com.dortador.norverix.http.domain.body.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveMatchesBody implements Serializable {

    private static final long serialVersionUID = 5890102162085719812L;
    private int idTorneo;
    private String session;
    private String idioma;

    public LiveMatchesBody( int idTorneo, String session, String idioma ) {
        this.idTorneo = idTorneo;
        this.session = session;
        this.idioma = idioma;
    }

}
