// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad network is reached; a loaded ad
// is "shown" once, as a log line naming its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private boolean ready;

    /**
     * The context is ignored in this stub.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loading succeeds at once and ignores the request, unlike the real SDK, which loads over the
     * network in the background and reports the result later through an AdListener.
     */
    public void loadAd(AdRequest request) {
        ready = true;
        Log.i(TAG, "Ad loaded for " + adUnitId);
    }

    public void show() {
        if (ready) {
            ready = false;
            Log.i(TAG, "Ad shown for " + adUnitId);
        }
    }
}
