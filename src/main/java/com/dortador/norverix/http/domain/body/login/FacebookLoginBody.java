package com.dortador.norverix.http.domain.body.login;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FacebookLoginBody implements Serializable {

    private static final long serialVersionUID = 1954003411602530617L;

    private String token;
    private String nombre;
    private String apellido;
    private String idDispositivo;

    public FacebookLoginBody(String token, String nombre, String apellido, String idDispositivo) {
        this.token = token;
        this.nombre = nombre;
        this.apellido = apellido;
        this.idDispositivo = idDispositivo;
    }
}
