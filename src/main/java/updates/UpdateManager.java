// Stand-in for the app store's in-app update check: no store is reachable here, so no update is
// ever offered. The forced update of MainActivity (Remote Config) is separate and still works.
package updates;

import android.app.Activity;

public final class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Asks the store for a newer version; with no store there is none, so nothing is shown. */
    public void checkForUpdates(Activity activity) {
    }
}
