/*
 * Holds a home and away goal pair that the match and prediction responses read for official,
 * penalty and predicted scores; both values default to 0.
 */
package com.dortador.norverix.http.domain.response.rules;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GoalsFirebaseResponse implements Serializable {

    private static final long serialVersionUID = 2689325405979209670L;

    private int away;
    private int home;

    public int getAway() {
        return away;
    }

    public int getHome() {
        return home;
    }
}
