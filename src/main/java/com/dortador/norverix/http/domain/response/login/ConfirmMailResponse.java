/*
 * Wraps a mail confirmation reply into a ResultPage2 that carries only the person id of usuario.
 */
package com.dortador.norverix.http.domain.response.login;

import androidx.annotation.Keep;

import com.dortador.norverix.http.domain.response.Session;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.ResultPage2;

@Keep
public class ConfirmMailResponse implements Serializable, Wrappable<ResultPage2> {
	private static final long serialVersionUID = 9061292879382799262L;
	private Session usuario;
	
	public Session getUser() {
        return usuario;
    }
    
    public void setUser(Session usuario) {
        this.usuario = usuario;
    }

	@Override
	public ResultPage2 wrap() {
		// usuario must be set before wrap is called, because it is dereferenced without a null
		// check.
		return new ResultPage2(this.usuario.getPersonID());
	}
}
