/*
 * Bundles a NotificationBody with a tournament id, a group id and a session. The constructor's
 * notification argument is stored in the field named notificacion, and every field is set once,
 * with no accessors.
 */
package com.dortador.norverix.http.domain.body.notifications;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SendMessageToGarneNiaBody implements Serializable {

    private static final long serialVersionUID = -8454762436990951797L;

    private String session;
    /**
     * Holds the caller's object by reference, so later changes to that object show up here.
     */
    private NotificationBody notificacion;
    private int idTorneo;
    private int idGrupo;

    public SendMessageToGarneNiaBody(int idTorneo, int idGrupo, NotificationBody notification, String session) {
        this.idTorneo = idTorneo;
        this.idGrupo = idGrupo;
        this.notificacion = notification;
        this.session = session;
    }

}
