// Stand-in for the Google Mobile Ads SDK's banner view (shrunk name r2.h_2): a FrameLayout that,
// once given an ad unit id and a size, loads with b(request) and on the main looper shows a filled
// banner (a label) at the size's height. a() destroys, c() pauses, d() resumes. No network.
package r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
    private String adUnitId;
    private f adSize;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public h_2(Context context) {
        super(context);
    }

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        // This may be called again here, whereas the SDK's AdView allows it only once per view.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public f getAdSize() {
        return adSize;
    }

    /** Loads a banner; nothing is shown when the unit id or size is missing or the view is destroyed. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A missing unit id or size just leaves the view empty, whereas the SDK's AdView
                // throws IllegalStateException from loadAd.
                if (destroyed || adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                    return;
                }
                removeAllViews();
                TextView label = new TextView(getContext());
                label.setText("Test ad");
                label.setGravity(Gravity.CENTER);
                int height = adSize.getHeightInPixels(getContext());
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
                setMinimumHeight(height);
                loaded = true;
            }
        });
    }

    /** Destroys the banner: its content is removed and later loads are ignored. */
    public void a() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
