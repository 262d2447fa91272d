/*
 * Handles the outcome of MainActivity's interstitial request, so that either way the activity
 * reaches redirectHome.
 */
package app.handlers;

import com.velnetra.westresult.MainActivity;

public final class MainInterstitialLoader extends b3.b_2 {
    public final MainActivity activity;

    public MainInterstitialLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A load error still calls redirectHome, so the activity moves on without an ad.
     */
    @Override
    public final void f(r2.k_2 loadAdError) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        mainActivity.redirectHome();
    }

    @Override
    public final void j(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = ad;
        // redirectTimer is cancelled before redirectDone is checked, and e(mainActivity) runs only
        // while redirectDone is false. The flag is then set to true.
        mainActivity.redirectTimer.cancel();
        if (!mainActivity.redirectDone) {
            mainActivity.interstitialAd.e(mainActivity);
            mainActivity.redirectDone = true;
        }
        // The callback is attached even when redirectDone was already true and e() was skipped.
        mainActivity.interstitialAd.c(new MainInterstitialCallback(this));
    }
}
