package startup;

import android.app.Application;

import app.repository.Preferences;

/**
 * Sets up, from the application's own context, what the app reaches without a screen. It runs
 * from attachBaseContext, before any activity, service or receiver of the app is created.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    /**
     * The preferences keep the first context they are given, so they are bound here to the
     * application rather than to whichever component happens to ask first.
     */
    public static void init(Application application) {
        Preferences.getInstance(application);
    }
}
