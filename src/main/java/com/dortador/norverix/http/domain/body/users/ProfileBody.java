/*
 * Request body bundling idTorneo, idLiga, idUsuario, proSqlLimit, proSqlOffset, idioma and
 * session, all fixed at construction with no way to change them later.
 */
package com.dortador.norverix.http.domain.body.users;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProfileBody implements Serializable {

    private static final long serialVersionUID = 9031325093693473252L;

    private int idTorneo;
    private int idUsuario;
    private String session;
    private String idioma;
    private int idLiga;
    private int proSqlLimit;
    private int proSqlOffset;

    /**
     * Five parameters are int, so swapping two of them still compiles; callers must keep this
     * order, which differs from the field order.
     */
    public ProfileBody(int idTorneo,
                       int idLiga,
                       int idUsuario,
                       int proSqlLimit,
                       int proSqlOffset,
                       String idioma,
                       String session) {
        this.idTorneo = idTorneo;
        this.idUsuario = idUsuario;
        this.session = session;
        this.idioma = idioma;
        this.idLiga = idLiga;
        this.proSqlLimit = proSqlLimit;
        this.proSqlOffset = proSqlOffset;
    }
}
