/*
 * Holds one team of a match, wrapped into an Address with id 0: the fifa code goes to street, the
 * flag to zip and the name to city.
 */
package com.dortador.norverix.http.domain.response.rules;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.api.Wrappable;

import app.model2.Address;

@Keep
public class TeamFirebaseResponse implements Serializable, Wrappable<Address> {

    private static final long serialVersionUID = 3717504047632385959L;

    private String name;
    private String flag;
    private String fifa;

    @Override
    public Address wrap() {
        Address result = new Address(0);
        result.setStreet(fifa);
        result.setZip(flag);
        result.setCity(name);
        return result;
    }
}
