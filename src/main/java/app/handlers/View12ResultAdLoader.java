/*
 * Load callbacks for view12's result interstitial: the progress dialog is dismissed on both
 * outcomes, then resultAd holds the loaded ad with a View12ResultAdCallback attached, or null
 * after a failure.
 */
package app.handlers;

import app.helper.ProgressDialogManager;

import com.velnetra.westresult.view12;

public final class View12ResultAdLoader extends b3.b_2{
    public final view12 screen;

    public View12ResultAdLoader(view12 screen) {
        this.screen = screen;
    }

    @Override
    public final void j(Object loadedAd) {
        // Throws ClassCastException unless the loaded object is a b3.a_2.
        b3.a_2 interstitialAd = (b3.a_2) loadedAd;
        // When the ad is loaded, hide the progress dialog
        ProgressDialogManager.getInstance().dismissProgress(screen);
        screen.resultAd = interstitialAd;
        // Each ad gets a fresh callback, so it clears and reopens on this loader's screen.
        screen.resultAd.c(new View12ResultAdCallback(this));
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        // Handle the error
        screen.resultAd = null;
        // The progress dialog is closed on failure too, so it does not stay up when no ad arrives.
        ProgressDialogManager.getInstance().dismissProgress(screen);
    }
}
