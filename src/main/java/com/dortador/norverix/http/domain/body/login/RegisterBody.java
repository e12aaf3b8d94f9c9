/*
 * Serializable sign-up payload of clave, apeynom, mail and device id, all set in the constructor,
 * plus a fixed tipodoc.
 */
package com.dortador.norverix.http.domain.body.login;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RegisterBody implements Serializable {

	private static final long serialVersionUID = -3523789042746721857L;
	/**
	 * Has no setter or constructor argument, so every instance carries "NO".
	 */
	private String tipodoc = "NO";
	private String clave;
	private String apeynom;
	private String mail;
	private String idDispositivo;

	public RegisterBody(String clave, String apeynom, String mail, String idDispositivo) {
		this.clave = clave;
		this.apeynom = apeynom;
		this.mail = mail;
		this.idDispositivo = idDispositivo;
	}

}
