/*
 * Ties the events of view10's browserAd to opening pendingBrowserLink through openInBrowser, and
 * keeps AppSettings.adShowing in step.
 */
package app.handlers;

import com.velnetra.westresult.view10;

import app.settings.AppSettings;

public final class View10InterstitialCallback extends androidx.fragment.app.r_2 {
    public final View10InterstitialLoader owner;

    public View10InterstitialCallback(View10InterstitialLoader view10InterstitialLoader) {
        this.owner = view10InterstitialLoader;
    }

    /**
     * Clears adShowing and starts the next load with loadBrowserInterstitial before opening the
     * pending link.
     */
    @Override
    public final void e() {
        AppSettings.adShowing = Boolean.FALSE;
        view10 view10 = this.owner.view;
        view10.loadBrowserInterstitial();
        view10.openInBrowser(view10.pendingBrowserLink);
    }

    /**
     * Opens the link without changing adShowing or loading another ad.
     */
    @Override
    public final void i() {
        view10 view10 = this.owner.view;
        view10.openInBrowser(view10.pendingBrowserLink);
    }

    /**
     * Marks an ad as showing and clears view10's browserAd reference.
     */
    @Override
    public final void k() {
        AppSettings.adShowing = Boolean.TRUE;
        this.owner.view.browserAd = null;
    }
}
