/*
 * Mutable serializable holder for a person id, a device id string and a clave string. Every field
 * has a getter and a setter.
 */
package com.dortador.norverix.http.domain.body.login;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoginPasswordBody implements Serializable {

	private static final long serialVersionUID = -3585753026937173876L;
	private int idPersona;
	private String idDispositivo;
	private String clave;

	/**
	 * The constructor assigns the fields directly rather than through the setters, in the order
	 * person id, device id, clave.
	 */
	public LoginPasswordBody(int idPersona, String idDispositivo, String clave) {
		this.idPersona = idPersona;
		this.idDispositivo = idDispositivo;
		this.clave = clave;
	}

	public String getClave() {
		return clave;
	}

	public String getIdDispositivo() {
		return idDispositivo;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public void setIdDispositivo(String idDispositivo) {
		this.idDispositivo = idDispositivo;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}
}
