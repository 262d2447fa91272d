/*
 * Full-screen callbacks for view10's custom-tab ad: whether the ad is dismissed (e) or fails to
 * show (i), view10 opens its pendingCustomTabLink, so the link opens either way.
 */
package app.handlers;

import com.velnetra.westresult.view10;

import app.settings.AppSettings;

public final class View10CustomTabAdCallback extends androidx.fragment.app.r_2 {
    public final View10CustomTabAdLoader owner;

    public View10CustomTabAdCallback(View10CustomTabAdLoader view10CustomTabAdLoader) {
        this.owner = view10CustomTabAdLoader;
    }

    @Override
    public final void e() {
        // Only e reloads, through loadSecondBrowserInterstitial, before the link opens; i leaves
        // customTabAd as it was.
        AppSettings.adShowing = Boolean.FALSE;
        view10 view10 = this.owner.view;
        view10.loadSecondBrowserInterstitial();
        view10.openCustomTab(view10.pendingCustomTabLink);
    }

    @Override
    public final void i() {
        view10 view10 = this.owner.view;
        view10.openCustomTab(view10.pendingCustomTabLink);
    }

    @Override
    public final void k() {
        // customTabAd is cleared so the same ad is not shown twice.
        AppSettings.adShowing = Boolean.TRUE;
        owner.view.customTabAd = null;
    }
}
