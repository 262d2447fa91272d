package app.handlers;

import java.util.TimerTask;

/**
 * Same single call as PingTimerTask. Timing belongs to the Timer that schedules it.
 */
public final class RetryTimerTask extends TimerTask {
    @Override
    public final void run() {
        p6.e_2.b().d();
    }
}
