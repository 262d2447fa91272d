/*
 * Load callbacks for view12's back interstitial: success and failure both dismiss the progress
 * dialog, and success then stores the ad in screen.backAd with a View12BackAdCallback attached.
 */
package app.handlers;

import app.helper.ProgressDialogManager;

import com.velnetra.westresult.view12;

public final class View12BackAdLoader extends b3.b_2{
    /**
     * Shared with View12BackAdCallback, which clears backAd on this same screen once the ad shows.
     */
    public final view12 screen;

    public View12BackAdLoader(view12 screen) {
        this.screen = screen;
    }

    @Override
    public final void j(Object loadedAd) {
        // Throws ClassCastException unless the loaded object is a b3.a_2.
        b3.a_2 interstitialAd = (b3.a_2) loadedAd;
        // The backAd reference stays null until
        // a fullscreen ad is loaded.
        ProgressDialogManager.getInstance().dismissProgress(screen);
        // The progress dialog is closed before the ad is stored. Failure in f leaves backAd null
        // and closes the dialog too.
        screen.backAd = interstitialAd;
        screen.backAd.c(new View12BackAdCallback(this));
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        screen.backAd = null;
        ProgressDialogManager.getInstance().dismissProgress(screen);
    }
}
