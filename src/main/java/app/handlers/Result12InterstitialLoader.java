/*
 * Load callbacks for the result12 interstitial: a loaded ad is stored in result12.interstitialAd
 * with a fresh Result12InterstitialCallback attached, and a failure stores null.
 */
package app.handlers;

import com.velnetra.westresult.result12;

public final class Result12InterstitialLoader extends b3.b_2{
    /**
     * The screen whose interstitialAd both j and f write, and which the show callback later
     * reloads through.
     */
    public final result12 result12;

    public Result12InterstitialLoader(result12 screen)
    {
        this.result12 = screen;
    }
    @Override
    public final void j(Object loadedAd) {
        // Throws ClassCastException unless the loaded object is a b3.a_2.
        b3.a_2 interstitialAd = (b3.a_2) loadedAd;
        // The interstitialAd reference stays null until
        // a fullscreen ad is loaded.
        result12.interstitialAd = interstitialAd;
        // Each loaded ad gets its own handler, wired back to this callback.
        result12.interstitialAd.c(new Result12InterstitialCallback(this));
    }

    /**
     * On failure no ad is held, and nothing retries here.
     */
    @Override
    public final void f(r2.k_2 loadAdError) {
        result12.interstitialAd = null;

    }
}
