/*
 * Request body carrying a tournament ID, a session, a token and a device ID; the constructor fixes
 * cTipo at 1, and @Keep stops shrinking from removing or renaming the fields.
 */
package com.dortador.norverix.http.domain.body;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SendTokenBody implements Serializable {

    private static final long serialVersionUID = 1378666294039795294L;

    private int cTipo;
    private int idTorneo;
    private String session;
    private String token;
    private String idDispositivo;

    public SendTokenBody(int idTorneo, String session, String token, String idDispositivo) {
        this.cTipo = 1;
        this.idTorneo = idTorneo;
        this.session = session;
        this.token = token;
        this.idDispositivo = idDispositivo;
    }

}
