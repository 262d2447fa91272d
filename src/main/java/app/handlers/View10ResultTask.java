package app.handlers;

import com.velnetra.westresult.view10;

public final class View10ResultTask implements Runnable {
    public final view10 view;
    public final String resultKey;

    public final p6.m_2 listener;

    /**
     * The channel key is fixed to "SSCNRESULT". Only the listener differs between instances.
     */
    public View10ResultTask(view10 view10, p6.m_2 listener) {
        this.view = view10;
        this.resultKey = "SSCNRESULT";
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener is detached before the p6.e_2 call takes the database offline.
        this.view.detachListener(this.resultKey, this.listener);
        p6.e_2.b().d();
    }
}
