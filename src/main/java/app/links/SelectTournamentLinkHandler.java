/*
 * Handles a link only while the user is logged in, opening tournament selection with the user
 * rebuilt from preferences and the tournament ID taken from the query.
 */
package app.links;

import android.content.Intent;
import android.net.Uri;

import com.dortador.norverix.activities.tournaments.SelectTournamentActivity;

import app.repository.Preferences;
import app.repository.UserRepository;

public class SelectTournamentLinkHandler extends DeepLinkHandler {

    @Override
    protected boolean matches(Uri data) {
        // The URI itself is not inspected.
        return Preferences.getInstance(getContext()).isLoggedIn();
    }

    @Override
    protected void addExtras(Uri data, Intent intent) {
        SelectTournamentActivity.putExtras(intent, new UserRepository().buildUserFromPrefs(getContext()),
                parseTournamentId(data.getQueryParameter("tournamentID")));
    }

    /**
     * A missing or non-numeric tournamentID, e.g. ?tournamentID=abc, gives 0 instead of an
     * exception.
     */
    private static int parseTournamentId(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
