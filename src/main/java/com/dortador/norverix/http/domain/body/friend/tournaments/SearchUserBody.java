/*
 * Request body with a tournament ID and a search keyword stored in tApeynom, both readable and
 * replaceable through getters and setters after construction.
 */
package com.dortador.norverix.http.domain.body.friend.tournaments;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SearchUserBody implements Serializable {

    private static final long serialVersionUID = -1526786412916771844L;

    private String tApeynom;
    private int idTorneo;

    public SearchUserBody(int tournamentID, String searchKeyword) {
        this.tApeynom = searchKeyword;
        this.idTorneo = tournamentID;
    }

    public int getTournamentID() {
        return idTorneo;
    }

    public void setTournamentID(int tournamentID) {
        this.idTorneo = tournamentID;
    }

    /**
     * gettApeynom and settApeynom are the only way to read or change the keyword after
     * construction.
     */
    public String gettApeynom() {
        return tApeynom;
    }

    public void settApeynom(String searchKeyword) {
        this.tApeynom = searchKeyword;
    }
}
