/*
 * Full-screen callbacks for view12's back ad: showing sets AppSettings.fullScreenAdShowing and
 * clears screen.backAd, and dismissal resets the flag.
 */
package app.handlers;

import app.settings.AppSettings;

/**
 * Only e and k are overridden, so a failed show changes nothing here.
 */
public final class View12BackAdCallback extends androidx.fragment.app.r_2{
    /**
     * The loader, kept only to reach its screen's backAd field.
     */
    public final View12BackAdLoader adCallback;

    public View12BackAdCallback(View12BackAdLoader adCallback) {
        this.adCallback = adCallback;
    }

    /** Called when fullscreen content dismissed. */
    @Override
    public final void e() {
        // Nothing reloads backAd here. After showing, it stays null until
        // View12BackAdLoader loads another ad.
        AppSettings.fullScreenAdShowing = false;
    }

    /** Called when fullscreen content is shown. */
    @Override
    public final void k() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        AppSettings.fullScreenAdShowing = true;
        adCallback.screen.backAd = null;
    }

}
