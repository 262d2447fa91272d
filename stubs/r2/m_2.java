// Stand-in for the Google Mobile Ads SDK's entry point (shrunk name r2.m_2): a(ctx, listener)
// starts the SDK. The stand-in needs no set-up, so it tells the listener on the main looper.
package r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class m_2 {
    private m_2() {
    }

    /** Starts the SDK; the listener (may be null) gets a() on the main thread afterwards. */
    public static void a(Context context, final w2.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener is called with no status, whereas the SDK passes the adapters'
                    // initialization status.
                    listener.a();
                }
            }
        });
    }
}
