package app.common;

import com.google.android.gms.ads.AdView;

public abstract class AdViewHelper {

    /**
     * Builds a new request object on every call and passes it straight to the given view, so
     * adView must not be null.
     */
    public static void loadAd(AdView adView) {
        m4.f_2 adRequest = new m4.f_2.a_2().c();
        adView.b(adRequest);
    }

}
