package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TeamResponse implements Serializable {

    private static final long serialVersionUID = -5301452811840932977L;

    private int id;
    private String fifa;
    private String name;
    private String flag;

    public int getId() {
        return id;
    }

    public String getFifa() {
        return fifa;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
