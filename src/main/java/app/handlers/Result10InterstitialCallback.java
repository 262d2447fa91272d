/*
 * Full-screen callbacks for the result10 interstitial: showing clears the stored ad and sets
 * AppSettings.fullScreenAdShowing, and dismissal resets the flag and asks result10 for the next
 * ad.
 */
package app.handlers;

import app.settings.AppSettings;

public final class Result10InterstitialCallback extends androidx.fragment.app.r_2 {
    /**
     * Used only to reach the result10 screen the ad was loaded for.
     */
    public final Result10InterstitialLoader adCallback;

    public Result10InterstitialCallback(Result10InterstitialLoader adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Drops the ad reference so the same ad is not shown again, and raises the flag.
     */
    @Override
    public final void k() {
        adCallback.result10.mInterstitialAd = null;
        AppSettings.fullScreenAdShowing = true;
    }

    /**
     * Lowers the flag, then preloads the next ad.
     */
    @Override
    public final void e() {
        AppSettings.fullScreenAdShowing = false;
        adCallback.result10.loadInterstitialAd();
    }

}
