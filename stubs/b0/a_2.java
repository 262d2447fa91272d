// Stand-in for AndroidX's ContextCompat (shrunk name b0.a_2): colour lookup.
package b0;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** The colour resource colorId, resolved against the context's theme. */
    public static int b(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
