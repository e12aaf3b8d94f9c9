package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import com.dortador.norverix.http.domain.response.rules.GoalsFirebaseResponse;

/**
 * Home and away goals of a match or a prediction; the same fields as the rules' goals.
 */
@Keep
public class GoalsResponse extends GoalsFirebaseResponse {

    private static final long serialVersionUID = 4022585960873271427L;
}
