package com.velnetra.westresult;

import java.util.TimerTask;

// Clears the activity's ad flags on the UI thread when the timer fires.
public final class View12ResetTask extends TimerTask {
    public final view12 activity;

    public View12ResetTask(view12 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The chained assignment sets browserAdShown and then adBusy, both to the same
                // Boolean false value.
                activity.appSettings.adBusy = activity.appSettings.browserAdShown = Boolean.FALSE;
            }
        });
    }
}
