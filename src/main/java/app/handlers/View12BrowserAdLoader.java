/*
 * Load callbacks for view12's browser interstitial: a loaded ad goes into screen.browserAd with a
 * View12BrowserAdCallback attached; unlike the other view12 loaders, neither outcome dismisses a
 * progress dialog.
 */
package app.handlers;

import com.velnetra.westresult.view12;

public final class View12BrowserAdLoader extends b3.b_2{
    public final view12 screen;

    public View12BrowserAdLoader(view12 screen)
    {
        this.screen = screen;
    }
    @Override
    public final void j(Object loadedAd) {
        // Throws ClassCastException unless the loaded object is a b3.a_2.
        b3.a_2 interstitialAd = (b3.a_2) loadedAd;
        screen.browserAd = interstitialAd;
        screen.browserAd.c(new View12BrowserAdCallback(this));
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        // On failure browserAd is cleared and no retry is made.
        screen.browserAd = null;

    }
}
