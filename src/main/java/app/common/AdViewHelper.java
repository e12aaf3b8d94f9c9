/*
 * Builds a default ad request with no extra targeting and loads it into the given AdView straight
 * away.
 */
package app.common;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public abstract class AdViewHelper {

    public static void loadAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
