// Stand-in for the Google Mobile Ads SDK's banner size (shrunk name r2.f): a(ctx, widthDp) gives
// an adaptive size for the given width, with a height derived from that width.
package r2;

import android.content.Context;

public final class f {
    private final int heightDp;

    private f(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * Adaptive banner size for a width in dp: the height is about an eighth of the width, kept
     * between 50 and 90 dp (0 for a width of 0 or less).
     */
    public static f a(Context context, int widthDp) {
        if (widthDp <= 0) {
            return new f(0);
        }
        // Width alone sets the height (600 dp gives 75), whereas the SDK also weighs the screen
        // height.
        int height = Math.max(50, Math.min(90, Math.round(widthDp / 8f)));
        return new f(height);
    }

    /** Height in pixels on the given context's display. */
    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
