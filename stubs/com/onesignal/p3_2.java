// Stand-in for the OneSignal push SDK entry point, under the shrunk name the app uses.
// Written from the app's callers (App, NotificationIntentOpener, NotificationOpener).
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Push notifications in-process. Init is done once both {@link #A(Context)} and
 * {@link #S(String)} ran. A notification's data ({@code open}, {@code result}) comes in through
 * {@link #openNotification(String, String)} (the user tapped it) or
 * {@link #receiveInForeground(String, String)} (it arrived while the app is in front), as the push
 * service would deliver it. Handlers run on the main looper.
 */
public final class p3_2 {

    /** Handler for opened (tapped) notifications. */
    public interface v_2 {
        void openMainActivity(String open, String result);
    }

    /** Handler for notifications received while the app is in front. */
    public interface t_2 {
        void openMainActivity(String open, String result);

        void showResultOrError(String open, String result);
    }

    /** The opened-notification handler. */
    public static volatile v_2 n;
    /** The foreground-notification handler. */
    public static volatile t_2 o;
    /** Init done (context and app id both given). */
    public static volatile boolean p_2;

    private static Context context;
    private static String appId;
    private static final List<String[]> openedQueue = new ArrayList<>();

    private p3_2() {
    }

    /** Init with the context. */
    public static synchronized void A(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        p_2 = context != null && appId != null;
    }

    /** Sets the app id. */
    public static synchronized void S(String id) {
        appId = id;
        p_2 = context != null && appId != null;
    }

    /** A boolean setting the app turns on at init; the stand-in has no use for it. */
    public static synchronized void V(boolean value) {
    }

    /** An int each screen passes when it is created; the stand-in has no use for it. */
    public static synchronized void e(int value) {
    }

    /** Hands the queued opened notifications to {@link #n}, in arrival order. */
    public static synchronized void i() {
        final v_2 handler = n;
        if (handler == null) {
            return;
        }
        for (final String[] data : openedQueue) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.openMainActivity(data[0], data[1]);
                }
            });
        }
        openedQueue.clear();
    }

    /**
     * The user opened a notification carrying {@code open} and {@code result}. Goes to {@link #n}
     * when init is done and a handler is set; otherwise it is queued until {@link #i()}.
     */
    public static synchronized void openNotification(String open, String result) {
        openedQueue.add(new String[] {open, result});
        if (p_2 && n != null) {
            i();
        }
    }

    /**
     * A notification carrying {@code open} and {@code result} arrived while the app is in front:
     * goes to {@link #o}'s showResultOrError. Returns false (nothing handed over) when init is not
     * done or no handler is set.
     */
    public static synchronized boolean receiveInForeground(final String open, final String result) {
        final t_2 handler = o;
        if (!p_2 || handler == null) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                handler.showResultOrError(open, result);
            }
        });
        return true;
    }

    /** Back to the state before init: no handlers, no queue, nothing recorded. */
    public static synchronized void reset() {
        n = null;
        o = null;
        p_2 = false;
        context = null;
        appId = null;
        openedQueue.clear();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
