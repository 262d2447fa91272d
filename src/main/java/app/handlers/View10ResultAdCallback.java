/*
 * Full-screen callbacks for view10's result ad: whether the ad is dismissed or fails to show, the
 * result screen opens with the saved pendingNativeAdUp and pendingResultLink, but only while
 * resultAdPending is set.
 */
package app.handlers;

import com.velnetra.westresult.view10;

import app.settings.AppSettings;

public final class View10ResultAdCallback extends androidx.fragment.app.r_2 {
    public final View10ResultAdLoader owner;

    public View10ResultAdCallback(View10ResultAdLoader view10ResultAdLoader) {
        this.owner = view10ResultAdLoader;
    }

    @Override
    public final void e() {
        AppSettings.adShowing = Boolean.FALSE;
        view10 view10 = this.owner.view;
        if (view10.resultAdPending) {
            // Cleared before opening, so a second callback finds nothing pending and the result
            // screen opens only once.
            view10.resultAdPending = false;
            view10.openResultActivity(view10.pendingNativeAdUp, view10.pendingResultLink);
        }
    }

    @Override
    public final void i() {
        view10 view10 = this.owner.view;
        if (view10.resultAdPending) {
            view10.resultAdPending = false;
            view10.openResultActivity(view10.pendingNativeAdUp, view10.pendingResultLink);
        }
    }

    @Override
    public final void k() {
        // resultAd is cleared so the same ad is not shown twice.
        AppSettings.adShowing = Boolean.TRUE;
        owner.view.resultAd = null;
    }
}
