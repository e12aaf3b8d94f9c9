/*
 * Holds a rules entry with an example match; wrap stores the wrapped match as the Contact detail,
 * the title as the name and the description in the email field.
 */
package com.dortador.norverix.http.domain.response.rules;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.Contact;

@Keep
public class RulesResponse implements Serializable, Wrappable<Contact> {

    private static final long serialVersionUID = 3430751863040360619L;

    private String title;
    private String description;
    private MatchFirebaseResponse match;

    @Override
    public Contact wrap() {
        Contact result = new Contact();
        result.setDetail(Wrappers.wrapOne(match));
        result.setName(title);
        result.setEmail(description);
        return result;
    }
}
