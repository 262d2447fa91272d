// Stand-in for the Google Mobile Ads SDK's interstitial ad (shrunk name b3.a_2), also usable as an
// app-open ad. b(ctx, unitId, request, callback) loads one: on the main looper the callback gets
// j(ad), or f(error) when no unit id is given. c(callback) sets the full-screen callback;
// e(activity) shows the ad once: on the main looper the callback gets k() (shown) and then, in a
// later message, e() (dismissed); a second show, or one without an activity, reports i().
// No network and no ad screen.
package b3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private androidx.fragment.app.r_2 callback;
    private boolean shown;

    a_2() {
    }

    /** Loads an ad; the result goes to loadCallback on the main thread. */
    public static void b(Context context, final String adUnitId, r2.e_2 request,
            final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadCallback == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.f(new r2.k_2());
                } else {
                    loadCallback.j(new a_2());
                }
            }
        });
    }

    /** Sets the callback for show events; the one set when an event is reported gets it. */
    public void c(androidx.fragment.app.r_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; the events are reported on the main thread. */
    public void e(Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (shown || activity == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.i();
                    }
                }
            });
            return;
        }
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.k();
                }
                // Dismissal follows on its own in the next main-looper message; in the Mobile Ads
                // SDK it comes only when the user closes the ad.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.e();
                        }
                    }
                });
            }
        });
    }

    /** Whether e(...) has shown this ad. */
    public boolean isShown() {
        return shown;
    }
}
