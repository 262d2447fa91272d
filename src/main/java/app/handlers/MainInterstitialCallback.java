/*
 * Links the events of MainActivity's interstitial ad to its redirectHome step and to the shared
 * AppSettings.adShowing flag.
 */
package app.handlers;

import com.velnetra.westresult.MainActivity;

import app.settings.AppSettings;

public final class MainInterstitialCallback extends androidx.fragment.app.r_2 {
    public final MainInterstitialLoader owner;

    public MainInterstitialCallback(MainInterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }

    /**
     * pendingRedirect is set to true just before the test, so redirectHome runs whenever
     * redirectDone is already true.
     */
    @Override
    public final void e() {
        AppSettings.adShowing = Boolean.FALSE;
        MainActivity mainActivity = this.owner.activity;
        mainActivity.pendingRedirect = true;
        if (mainActivity.redirectDone && mainActivity.pendingRedirect) {
            this.owner.activity.redirectHome();
        }
    }

    /**
     * Clears the ad reference and calls redirectHome directly, without checking redirectDone or
     * pendingRedirect.
     */
    @Override
    public final void i() {
        MainActivity mainActivity = this.owner.activity;
        mainActivity.interstitialAd = null;
        mainActivity.redirectHome();
    }

    /**
     * Drops the activity's reference to the ad and marks an ad as showing.
     */
    @Override
    public final void k() {
        this.owner.activity.interstitialAd = null;
        AppSettings.adShowing = Boolean.TRUE;
    }
}
