package com.velnetra.westresult;

import java.util.TimerTask;

// Clears the activity's ad flags on the UI thread when the timer fires.
public final class Result12ResetTask extends TimerTask {
    public final result12 activity;

    public Result12ResetTask(result12 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The chained assignment sets adPending and then adBusy, both to the same Boolean
                // false value.
                activity.appsettings.adBusy = activity.appsettings.adPending = Boolean.FALSE;
            }
        });
    }
}
