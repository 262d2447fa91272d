/*
 * On success, stores the ad in view10's browserAd and attaches a View10InterstitialCallback to it.
 * On a load error, the field is set to null.
 */
package app.handlers;

import com.velnetra.westresult.view10;

public final class View10InterstitialLoader extends b3.b_2 {
    public final view10 view;

    public View10InterstitialLoader(view10 view10) {
        this.view = view10;
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        this.view.browserAd = null;
    }

    @Override
    public final void j(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        this.view.browserAd = ad;
        ad.c(new View10InterstitialCallback(this));
    }
}
