// Stand-in for an ad service's interstitial ad: it reaches no network and no ad ever loads.
package c.b.b.a.a;

import android.content.Context;

public class InterstitialAd {

    /** The loader: keeps the last request, which is never answered. */
    public static class Loader {
        public AdRequest.Settings request;

        /** Loading: a kept request stays pending. */
        public boolean c() {
            return request != null;
        }

        public void a(AdRequest.Settings request) {
            this.request = request;
        }

        /** Show: there is never an ad to show. */
        public void d() {
        }
    }

    public final Loader a_5 = new Loader();
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loaded: always false. */
    public boolean a() {
        return false;
    }
}
