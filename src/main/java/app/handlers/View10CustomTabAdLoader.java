/*
 * Load callbacks for view10's custom-tab interstitial: success and failure both dismiss the
 * progress dialog, then customTabAd gets the ad with a View10CustomTabAdCallback attached, or
 * null.
 */
package app.handlers;

import com.velnetra.westresult.view10;

import app.helper.ProgressDialogManager;

public final class View10CustomTabAdLoader extends b3.b_2 {
    public final view10 view;

    public View10CustomTabAdLoader(view10 view10) {
        this.view = view10;
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        // Cleared so the field never keeps an ad from an earlier load.
        this.view.customTabAd = null;
        ProgressDialogManager.getInstance().dismissProgress(this.view);
    }

    @Override
    public final void j(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        // The progress dialog is dismissed before the ad is stored and its callback is attached.
        ProgressDialogManager.getInstance().dismissProgress(this.view);
        this.view.customTabAd = ad;
        ad.c(new View10CustomTabAdCallback(this));
    }
}
