/*
 * Accepts links whose path has at least three segments, the second and third being integers, and
 * passes those two numbers to GarneNiaActivity.
 */
package app.links;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;

public class GarneNiaLinkHandler extends DeepLinkHandler {

    @Override
    protected boolean matches(Uri data) {
        if (data == null || data.getPath() == null || data.getPath().length() < 2) {
            return false;
        }
        List<String> segments = data.getPathSegments();
        // For /t/12/34 the segments are [t, 12, 34], so it matches; parseInt also accepts signed
        // values like -5 but rejects values beyond int range.
        return segments.size() >= 3 && isInteger(segments.get(1)) && isInteger(segments.get(2));
    }

    private static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void addExtras(Uri data, Intent intent) {
        // Relies on matches having passed; the third segment goes first, so /t/12/34 passes 34
        // then 12.
        GarneNiaActivity.putExtras(intent, Integer.parseInt(data.getPathSegments().get(2)), Integer.parseInt(data.getPathSegments().get(1)));
    }
}
