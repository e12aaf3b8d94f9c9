// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads): a request with nothing
// in it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
