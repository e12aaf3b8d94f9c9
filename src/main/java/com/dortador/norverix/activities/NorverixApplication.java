/*
 * Application that runs ContextInitializer as soon as the base context is attached. In onCreate it
 * then starts the Mobile Ads SDK and sets up Firebase before Remote Config.
 */
package com.dortador.norverix.activities;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.common.RemoteConfigHelper;
import app.core.App;
import startup.ContextInitializer;

public class NorverixApplication extends App {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        ContextInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this);

        RemoteConfigHelper.initFirebase(this);
        RemoteConfigHelper.initRemoteConfig();
    }
}
