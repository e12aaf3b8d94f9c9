/*
 * Holds the tournaments list that LoginResponse.wrap reads. The initializer sets it to an empty
 * Guava ArrayList, so getTournaments has a list before any assignment.
 */
package com.dortador.norverix.http.domain.response.login;

import androidx.annotation.Keep;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

@Keep
public class ProfileLoginResponse implements Serializable {
	private static final long serialVersionUID = 6294438495659651523L;
	private List<TournamentLoginResponse> torneos;
	
	{
		torneos = Lists.newArrayList();
	}
	
	public List<TournamentLoginResponse> getTournaments() {
		return torneos;
	}
}
