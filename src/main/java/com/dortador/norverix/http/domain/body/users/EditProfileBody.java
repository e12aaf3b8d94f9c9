/*
 * Request body carrying idTorneo, idLiga, cId, idPersona and session, plus one changed value:
 * tImagen1, tImagen2 or tApeynom. The three constructors take the same six parameter types and
 * differ only in where the single non-session String sits, so that position picks which field is
 * set. The other two of those fields stay null.
 */
package com.dortador.norverix.http.domain.body.users;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EditProfileBody implements Serializable {

    private static final long serialVersionUID = 2826694944460810408L;

    /**
     * No constructor assigns tImagenId, so every instance carries "MANUAL".
     */
    private String tImagenId = "MANUAL";
    private int idTorneo;
    private int idLiga;
    private int cId;
    private int idPersona;
    private String tApeynom;
    private String session;
    private String tImagen2;
    private String tImagen1;

    /**
     * Argument order differs from field order: new EditProfileBody(1, 2, "a", 3, 4, "s") matches
     * only this overload and sets tImagen1 = "a", cId = 3, idPersona = 4.
     */
    public EditProfileBody(int idTorneo,
                           int idLiga,
                           String tImagen1,
                           int cId,
                           int idPersona,
                           String session) {
        this.idTorneo = idTorneo;
        this.idLiga = idLiga;
        this.tImagen1 = tImagen1;
        this.cId = cId;
        this.idPersona = idPersona;
        this.session = session;
    }

    public EditProfileBody(int idTorneo,
                           int idLiga,
                           int cId,
                           String tImagen2,
                           int idPersona,
                           String session) {
        this.idTorneo = idTorneo;
        this.idLiga = idLiga;
        this.tImagen2 = tImagen2;
        this.cId = cId;
        this.idPersona = idPersona;
        this.session = session;
    }

    public EditProfileBody(int idTorneo,
                           int idLiga,
                           int cId,
                           int idPersona,
                           String tApeynom,
                           String session) {
        this.idTorneo = idTorneo;
        this.idLiga = idLiga;
        this.cId = cId;
        this.idPersona = idPersona;
        this.tApeynom = tApeynom;
        this.session = session;
    }
}
