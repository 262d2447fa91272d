/*
 * On success, stores the ad in the info activity's interstitialAd and attaches an
 * InfoInterstitialCallback to it. On a load error, sets that field to null.
 */
package app.handlers;

import com.velnetra.westresult.info;

public final class InfoInterstitialLoader extends b3.b_2 {
    public final info activity;

    public InfoInterstitialLoader(info info) {
        this.activity = info;
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void j(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        this.activity.interstitialAd = ad;
        ad.c(new InfoInterstitialCallback(this));
    }
}
