package app.core;

import android.app.Application;

/**
 * The application: the one Context that repositories and the HTTP client reach without a screen.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
