/*
 * Runnable whose run method calls redirectHome on the MainActivity given to its constructor.
 */
package app.handlers;

import com.velnetra.westresult.MainActivity;

public final class MainRefreshTask implements Runnable {
    public final MainActivity activity;

    public MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.redirectHome();
    }
}
