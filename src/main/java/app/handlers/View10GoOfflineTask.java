/*
 * Timer task whose run makes one call, p6.e_2.b().d(), each time it fires.
 */
package app.handlers;

import java.util.TimerTask;

/**
 * Same single call as View12GoOfflineTask. Timing belongs to the Timer that schedules it.
 */
public final class View10GoOfflineTask extends TimerTask {
    @Override
    public final void run() {
        p6.e_2.b().d();
    }
}
