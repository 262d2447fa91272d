/*
 * Fires on the Timer's background thread and reposts to the activity's UI thread, where
 * redirectHome switches to the home screen.
 */
package com.velnetra.westresult;

import java.util.TimerTask;

public final class HomeRedirectTask extends TimerTask {
    public final MainActivity activity;

    public HomeRedirectTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.redirectHome();
            }
        });
    }
}
