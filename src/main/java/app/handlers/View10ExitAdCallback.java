/*
 * Full-screen callbacks for view10's exit ad: they only set AppSettings.adShowing while the ad is
 * up and clear exitAd once it shows.
 */
package app.handlers;

import app.settings.AppSettings;

public final class View10ExitAdCallback extends androidx.fragment.app.r_2 {
    /**
     * Gives access to the view10 that holds exitAd.
     */
    public final View10ExitAdLoader owner;

    public View10ExitAdCallback(View10ExitAdLoader view10ExitAdLoader) {
        this.owner = view10ExitAdLoader;
    }

    @Override
    public final void e() {
        // Only the flag is reset, and nothing is reloaded or opened.
        AppSettings.adShowing = Boolean.FALSE;
    }

    @Override
    public final void k() {
        // exitAd is cleared so the same ad is not reused.
        AppSettings.adShowing = Boolean.TRUE;
        owner.view.exitAd = null;
    }
}
