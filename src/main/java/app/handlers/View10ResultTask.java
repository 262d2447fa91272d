package app.handlers;

import com.velnetra.westresult.view10;

public final class View10ResultTask implements Runnable {
    public final view10 view;
    public final String resultKey;

    public final p6.m_2 task;

    /**
     * The channel key is fixed to "SSCNRESULT". Only the listener differs between instances.
     */
    public View10ResultTask(view10 view10, p6.m_2 listener) {
        this.view = view10;
        this.resultKey = "SSCNRESULT";
        this.task = listener;
    }

    @Override
    public final void run() {
        view10 view102 = this.view;
        String str = this.resultKey;
        p6.m_2 listener = this.task;
        String str2 = view10.notificationLink;
        // Subscribing happens before the p6.e_2 call, so that call sees the new subscription.
        view102.subscribeToChannel(str, listener);
        p6.e_2.b().d();
    }
}
