/*
 * Load callbacks for the result10 interstitial: a loaded ad is stored in result10.mInterstitialAd
 * with a fresh Result10InterstitialCallback attached, and a failure stores null.
 */
package app.handlers;

import com.velnetra.westresult.result10;

public final class Result10InterstitialLoader extends b3.b_2{
    /**
     * The screen whose mInterstitialAd both j and f write, and which the show callback later
     * reloads through.
     */
    public final result10 result10;

    public Result10InterstitialLoader(result10 screen)
    {
        this.result10 = screen;
    }
    @Override
    public final void j(Object loadedAd) {
        // Throws ClassCastException unless the loaded object is a b3.a_2.
        b3.a_2 interstitialAd = (b3.a_2) loadedAd;
        // The interstitialAd reference stays null until
        // a fullscreen ad is loaded.
        result10.mInterstitialAd = interstitialAd;
        // Each loaded ad gets its own handler, wired back to this callback.
        result10.mInterstitialAd.c(new Result10InterstitialCallback(this));
    }

    /**
     * On failure no ad is held, and nothing retries here.
     */
    @Override
    public final void f(r2.k_2 loadAdError) {
        result10.mInterstitialAd = null;

    }
}
