package app.handlers;

import com.velnetra.westresult.view12;

public final class View12ResultTask implements Runnable {
    public final view12 view;
    public final String resultKey;

    public final p6.m_2 listener;

    /**
     * The channel key is fixed to "HSCNRESULT". Only the listener differs between instances.
     */
    public View12ResultTask(view12 view, p6.m_2 listener) {
        this.view = view;
        this.resultKey = "HSCNRESULT";
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener is detached before the p6.e_2 call takes the database offline.
        this.view.detachListener(this.resultKey, this.listener);
        p6.e_2.b().d();
    }
}
