/*
 * Receives the result of view12's browserAd2 request. Both outcomes dismiss the
 * ProgressDialogManager progress dialog for view12. Success stores the ad and attaches a
 * View12InterstitialCallback, and failure sets browserAd2 to null.
 */
package app.handlers;

import com.velnetra.westresult.view12;

import app.helper.ProgressDialogManager;

public final class View12InterstitialLoader extends b3.b_2 {
    public final view12 view;

    public View12InterstitialLoader(view12 view12) {
        this.view = view12;
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        view12 view12 = this.view;
        view12.browserAd2 = null;
        ProgressDialogManager.getInstance().dismissProgress(view12);
    }

    @Override
    public final void j(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        // The progress dialog is dismissed before the ad is stored or the callback attached.
        ProgressDialogManager.getInstance().dismissProgress(this.view);
        view12 view12 = this.view;
        view12.browserAd2 = ad;
        ad.c(new View12InterstitialCallback(this));
    }
}
