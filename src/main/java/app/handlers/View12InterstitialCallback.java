/*
 * Ad events decide when view12 reaches openCustomTab: both e and i open pendingBrowserUrl2. Only e
 * also resets adShowing and starts the next load with loadBrowserAd2.
 */
package app.handlers;

import com.velnetra.westresult.view12;

import app.settings.AppSettings;

/**
 * Keeps AppSettings.adShowing in step with view12's ad and opens view12's pendingBrowserUrl2 afterwards.
 */
public final class View12InterstitialCallback extends androidx.fragment.app.r_2 {
    public final View12InterstitialLoader owner;

    public View12InterstitialCallback(View12InterstitialLoader view12InterstitialLoader) {
        this.owner = view12InterstitialLoader;
    }

    @Override
    public final void e() {
        AppSettings.adShowing = Boolean.FALSE;
        view12 view12 = this.owner.view;
        view12.loadBrowserAd2();
        view12.openCustomTab(view12.pendingBrowserUrl2);
    }

    @Override
    public final void i() {
        view12 view12 = this.owner.view;
        view12.openCustomTab(view12.pendingBrowserUrl2);
    }

    /**
     * Marks an ad as showing and drops view12's browserAd2 reference.
     */
    @Override
    public final void k() {
        AppSettings.adShowing = Boolean.TRUE;
        this.owner.view.browserAd2 = null;
    }
}
