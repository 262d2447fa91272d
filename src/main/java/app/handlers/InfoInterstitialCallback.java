/*
 * Callback attached to each ad that InfoInterstitialLoader stores, keeping AppSettings.adShowing
 * in step for the info activity.
 */
package app.handlers;

import com.velnetra.westresult.info;

import app.settings.AppSettings;

public final class InfoInterstitialCallback extends androidx.fragment.app.r_2 {
    public final InfoInterstitialLoader owner;

    public InfoInterstitialCallback(InfoInterstitialLoader infoInterstitialLoader) {
        this.owner = infoInterstitialLoader;
    }

    /**
     * Sets the flag back to FALSE and asks the activity for a replacement ad through
     * loadInterstitialAd.
     */
    @Override
    public final void e() {
        AppSettings.adShowing = Boolean.FALSE;
        this.owner.activity.loadInterstitialAd();
    }

    /**
     * Sets the flag to TRUE and clears the activity's interstitialAd reference.
     */
    @Override
    public final void k() {
        AppSettings.adShowing = Boolean.TRUE;
        this.owner.activity.interstitialAd = null;
    }
}
