/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that loadAd makes loaded and show uses up; it shows nothing. */
public final class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads at once here; the SDK loads asynchronously, over the network.
     */
    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
