package com.velnetra.westresult;

import java.util.TimerTask;

// Clears the activity's ad flags on the UI thread when the timer fires.
public final class InfoResetTask extends TimerTask {
    public final info activity;

    public InfoResetTask(info activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The chained assignment sets adPending and then adBusy, both to the same Boolean
                // false value.
                activity.adFlags.adBusy = activity.adFlags.adPending = Boolean.FALSE;
            }
        });
    }
}
