/*
 * Full-screen callbacks for view12's result ad: showing sets AppSettings.fullScreenAdShowing and
 * clears resultAd, and dismissal resets the flag and, like a failed show, opens the pending result
 * through openResult with pendingNativeAdUp and pendingResultUrl.
 */
package app.handlers;

import app.settings.AppSettings;

public final class View12ResultAdCallback extends androidx.fragment.app.r_2 {
    /**
     * The loader, kept to reach the view12 screen whose resultPending and pending fields these
     * callbacks read.
     */
    public final View12ResultAdLoader adCallback;

    public View12ResultAdCallback(View12ResultAdLoader adCallback) {
        this.adCallback = adCallback;
    }

    /** Called when fullscreen content is shown. */
    @Override
    public final void k() {
        AppSettings.fullScreenAdShowing = true;
        adCallback.screen.resultAd = null;
    }

    /** Called when fullscreen content is dismissed. */
    @Override
    public final void e() {
        AppSettings.fullScreenAdShowing = false;
        if(adCallback.screen.resultPending)
        {
            // The flag is cleared before opening, so the result screen opens once even if i also
            // runs.
            adCallback.screen.resultPending = false;
            adCallback.screen.openResult(adCallback.screen.pendingNativeAdUp, adCallback.screen.pendingResultUrl);
        }
    }

    /**
     * Same guarded open as e. Whichever runs first opens the pending result, and the other finds
     * nothing pending.
     */
    @Override
    public final void i() {
        // Open the pending result screen, if any
        if(adCallback.screen.resultPending)
        {
            // Without this reset, a later e would open the result screen a second time.
            adCallback.screen.resultPending = false;
            adCallback.screen.openResult(adCallback.screen.pendingNativeAdUp, adCallback.screen.pendingResultUrl);
        }
    }

}
