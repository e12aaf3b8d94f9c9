package com.dortador.norverix.http.domain.body.login;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GoogleLoginBody implements Serializable {

    private static final long serialVersionUID = -6412284170135772893L;

    private String token;
    private String mail;
    private String idDispositivo;
    private String apeynom;

    /**
     * BackendApi passes the device before the name.
     */
    public GoogleLoginBody(String token, String mail, String idDispositivo, String apeynom) {
        this.token = token;
        this.mail = mail;
        this.idDispositivo = idDispositivo;
        this.apeynom = apeynom;
    }
}
