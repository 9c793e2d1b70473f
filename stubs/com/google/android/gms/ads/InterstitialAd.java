// Stand-in for an ad service's interstitial ad: it reaches no network and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** The last request, which is never answered. */
    public AdRequest request;
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loading: a kept request stays pending. */
    public boolean isLoading() {
        return request != null;
    }

    /**
     * Only stores the request, whereas the real class fetches an ad and reports to its listener.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Loaded: always false. */
    public boolean isLoaded() {
        return false;
    }

    /** Show: there is never an ad to show. */
    public void show() {
    }
}
