package app.handlers;

import com.velnetra.westresult.view12;

public final class View12ResultTask implements Runnable {
    public final view12 view;
    public final String resultKey;

    public final p6.m_2 task;

    /**
     * The channel key is fixed to "HSCNRESULT". Only the listener differs between instances.
     */
    public View12ResultTask(view12 view, p6.m_2 listener) {
        this.view = view;
        this.resultKey = "HSCNRESULT";
        this.task = listener;
    }

    @Override
    public final void run() {
        view12 view12 = this.view;
        String str = this.resultKey;
        p6.m_2 listener = this.task;
        String str2 = view12.link1;
        // Subscribing happens before the p6.e_2 call, so that call sees the new subscription.
        view12.listen(str, listener);
        p6.e_2.b().d();
    }
}
