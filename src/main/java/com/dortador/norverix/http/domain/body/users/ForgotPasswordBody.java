/*
 * Request body holding only the mail value given to its constructor; nothing in the class reads or
 * changes it afterwards.
 */
package com.dortador.norverix.http.domain.body.users;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ForgotPasswordBody implements Serializable {

    private static final long serialVersionUID = 827604236403871968L;

    private String mail;
    
    public ForgotPasswordBody(String mail) {
        this.mail = mail;
    }
}
