// Stand-in for the Google Mobile Ads SDK's internal logger (shrunk name b4.j90): h(msg, e) logs an
// error with its cause.
package b4;

import android.util.Log;

public final class j90 {
    private static final String TAG = "Ads";

    private j90() {
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
