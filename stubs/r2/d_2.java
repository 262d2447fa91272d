// Stand-in for the Google Mobile Ads SDK's native ad loader (shrunk name r2.d_2), built with
// r2.d_2.a_2(ctx, unitId). a(request) loads one ad: on the main looper the native listener gets a
// filled b4.f30 and the ad listener gets onAdLoaded(); with no unit id the ad listener gets
// onAdFailedToLoad(...) instead. No network.
package r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class d_2 {
    /** Adapter name reported by ads this stand-in serves itself. */
    public static final String ADAPTER = "r2.d_2";

    private final String adUnitId;
    private final f3.c_2.c_3 nativeListener;
    private final c_2 adListener;

    d_2(String adUnitId, f3.c_2.c_3 nativeListener, c_2 adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** Loads one native ad; the result is reported on the main thread. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No request goes out: any non-empty unit id gets the same fixed ad and the
                // request is never read, whereas the SDK fetches an ad over the network.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new k_2());
                    }
                    return;
                }
                String headline = "Test ad";
                b4.f30 ad = new b4.f30(ADAPTER, headline, "Ad unit " + adUnitId, "Open", headline);
                if (nativeListener != null) {
                    nativeListener.a(ad);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Builder of a native ad loader. */
    public static final class a_2 {
        /** Takes the native ad options. */
        public final OptionsSink b = new OptionsSink();

        private final String adUnitId;
        private f3.c_2.c_3 nativeListener;
        private c_2 adListener;

        /**
         * The context is not used here.
         */
        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets the listener that gets each loaded native ad. */
        public a_2 b(f3.c_2.c_3 listener) {
            this.nativeListener = listener;
            return this;
        }

        /** Sets the ad listener. */
        public a_2 c(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        /** Builds the loader. */
        public d_2 a() {
            return new d_2(adUnitId, nativeListener, adListener);
        }
    }

    /** Receives the native ad options for a builder. */
    public static final class OptionsSink {
        OptionsSink() {
        }

        /** The stand-in serves the same plain ad whatever the options. */
        public void R1(b4.ss options) throws RemoteException {
        }
    }
}
