/*
 * Full-screen callbacks for the result12 interstitial: showing clears the stored ad and sets
 * AppSettings.fullScreenAdShowing, and dismissal resets the flag and asks result12 for the next
 * ad.
 */
package app.handlers;

import app.settings.AppSettings;

public final class Result12InterstitialCallback extends androidx.fragment.app.r_2 {
    /**
     * Used only to reach the result12 screen the ad was loaded for.
     */
    public final Result12InterstitialLoader adCallback;

    public Result12InterstitialCallback(Result12InterstitialLoader adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Drops the ad reference so the same ad is not shown again, and raises the flag.
     */
    @Override
    public final void k() {
        adCallback.result12.interstitialAd = null;
        AppSettings.fullScreenAdShowing = true;
    }

    /**
     * Lowers the flag, then preloads the next ad.
     */
    @Override
    public final void e() {
        AppSettings.fullScreenAdShowing = false;
        adCallback.result12.loadInterstitialAd();
    }

}
