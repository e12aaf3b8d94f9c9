/*
 * Builds a user's profile page: the first user row is wrapped into a ResultPage2, the predictions
 * become its entries and each tournament standing is added as a ReminderSlot. A missing user row
 * is treated as an error.
 */
package com.dortador.norverix.http.domain.response.users;

import androidx.annotation.Keep;

import com.dortador.androidrz.exceptions.ErrorCodeException;
import com.dortador.norverix.http.domain.response.drarerio.MatchResponse;

import java.io.Serializable;
import java.util.List;

import errors.ErrorType;

import app.api.Wrappers;
import app.api.Wrappable;

import app.model2.ResultPage2;
import app.model2.Reminder;
import app.model2.ReminderSlot;

import app.util2.CollectionUtils;

@Keep
public class ProfileResponse implements Serializable, Wrappable<ResultPage2> {

    private static final long serialVersionUID = -5163228618495837683L;

    private List<PositionResponse> posicion = CollectionUtils.newArrayList();
    private List<ProfileUserResponse> usuario = CollectionUtils.newArrayList();
    private List<MatchResponse> pronosticos = CollectionUtils.newArrayList();
    private int rc;

    @Override
    public ResultPage2 wrap() {
        // Without a user row there is no page to build on, so an ErrorCodeException with
        // UNKNOWN_ERROR is thrown instead of returning a partial result.
        if (CollectionUtils.isListEmpty(usuario)) throw new ErrorCodeException(ErrorType.UNKNOWN_ERROR);
        ResultPage2 result = Wrappers.wrapOne(usuario.get(0));
        // Entries are set only when there are predictions.
        if (!CollectionUtils.isListEmpty(pronosticos)) result.setEntries(Wrappers.wrapAll(pronosticos));
        for (PositionResponse each : posicion) {
            Reminder reminder = new Reminder(each.getIdTorneo(), each.gettTorneo(), each.gettImagen());
            ReminderSlot slot = new ReminderSlot(reminder);
            // The slot's time fields carry the standing; for example position 3, 40 points and 5
            // exact hits give day 3, hour 40 and minute 5.
            slot.setHour(each.getnPuntaje());
            slot.setDay(each.getnPosicion());
            slot.setMinute(each.getnExactos());
            result.addItem(slot);
        }
        return result;
    }
}
