/*
 * Timer task whose run makes one call, p6.e_2.b().d(), each time the scheduling Timer fires it.
 */
package app.handlers;

import java.util.TimerTask;

/**
 * Same single call as View12NoLinkGoOfflineTask, View10NoLinkGoOfflineTask and
 * View10GoOfflineTask. Timing belongs to the Timer.
 */
public final class View12GoOfflineTask extends TimerTask {
    @Override
    public final void run() {
        p6.e_2.b().d();
    }
}
