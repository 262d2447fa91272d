/*
 * Load callbacks for view10's exit interstitial: both outcomes dismiss the progress dialog, and
 * success stores the ad in exitAd with a View10ExitAdCallback attached.
 */
package app.handlers;

import com.velnetra.westresult.view10;

import app.helper.ProgressDialogManager;

public final class View10ExitAdLoader extends b3.b_2 {
    public final view10 view;

    public View10ExitAdLoader(view10 view10) {
        this.view = view10;
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        // Failure leaves exitAd null, so no stale ad is kept.
        this.view.exitAd = null;
        ProgressDialogManager.getInstance().dismissProgress(this.view);
    }

    @Override
    public final void j(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        // The progress dialog is dismissed before the ad is stored and its callback is attached.
        ProgressDialogManager.getInstance().dismissProgress(this.view);
        this.view.exitAd = ad;
        ad.c(new View10ExitAdCallback(this));
    }
}
