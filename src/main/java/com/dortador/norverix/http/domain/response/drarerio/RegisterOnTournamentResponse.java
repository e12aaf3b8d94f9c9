/*
 * Converts a tournament registration reply into a ResultPage2 built from its
 * TournamentLoginResponse.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import com.dortador.norverix.http.domain.response.login.TournamentLoginResponse;

import java.io.Serializable;

import app.api.Wrappable;
import app.api.Wrappers;

import app.model2.Reminder;
import app.model2.ResultPage2;

@Keep
public class RegisterOnTournamentResponse implements Serializable, Wrappable<ResultPage2> {
	private static final long serialVersionUID = 6724625959371865769L;
	private TournamentLoginResponse lista;
	private int rc;

	@Override
	public ResultPage2 wrap() {
		// lista must be set before wrap is called, because every step dereferences it. The user
		// name, user id, profile picture, cover picture and league id fill title, total, subtitle,
		// cursor and limit in that order. The tournament itself, wrapped as a Reminder, is then
		// appended to the related items.
		ResultPage2 entity = new ResultPage2(this.lista.getPersonID());
		entity.setTitle(this.lista.getUserName());
		entity.setTotal(this.lista.getUserID());
		entity.setSubtitle(this.lista.getProfilePicture());
		entity.setCursor(this.lista.getCoverPicture());
		entity.setLimit(this.lista.getLeagueID());
		entity.getRelatedItems().add(Wrappers.<Reminder>wrapOne(this.lista));
		return entity;
	}
}
