package app.handlers;

import java.util.TimerTask;

/**
 * Same single call as RetryTimerTask, ReportTimerTask and KeepAliveTimerTask. Timing belongs to
 * the Timer.
 */
public final class PingTimerTask extends TimerTask {
    @Override
    public final void run() {
        p6.e_2.b().d();
    }
}
