package com.velnetra.westresult;

import java.util.TimerTask;

// Clears the activity's ad flags on the UI thread when the timer fires.
public final class View10ResetTask extends TimerTask {
    public final view10 activity;

    public View10ResetTask(view10 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The chained assignment sets adPending and then adBusy, both to the same Boolean
                // false value.
                activity.state.adBusy = activity.state.adPending = Boolean.FALSE;
            }
        });
    }
}
