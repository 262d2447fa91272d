/*
 * Full-screen callbacks for view12's browser ad: the pending URL opens once the ad is dismissed or
 * fails to show, so the ad never keeps the link from opening.
 */
package app.handlers;

import app.settings.AppSettings;

public final class View12BrowserAdCallback extends androidx.fragment.app.r_2 {
    public final View12BrowserAdLoader adCallback;

    public View12BrowserAdCallback(View12BrowserAdLoader adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Clears browserAd so this ad is not shown again.
     */
    @Override
    public final void k() {
        AppSettings.fullScreenAdShowing = true;
        adCallback.screen.browserAd = null;
    }

    /**
     * The next ad is requested before the pending link opens. The browser therefore opens only
     * after the ad closes.
     */
    @Override
    public final void e() {
        AppSettings.fullScreenAdShowing = false;
        adCallback.screen.loadBrowserAd(); //Load for later
        // pendingBrowserUrl is read at dismissal time, so it must be set before the ad is shown.
        adCallback.screen.openInBrowser(adCallback.screen.pendingBrowserUrl);
    }

    /** The ad could not be shown, so the pending link opens at once. */
    @Override
    public final void i() {
        // Unlike e, nothing is reloaded and the flag is left as it was.
        adCallback.screen.openInBrowser(adCallback.screen.pendingBrowserUrl);
    }

}
