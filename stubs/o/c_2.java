// Stand-in for AndroidX Browser's CustomTabsIntent (shrunk name o.c_2): holds the view intent
// the caller built and opens a URL with it.
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class c_2 {
    /** The intent that opens the tab. */
    public final Intent a;

    public c_2(Intent intent) {
        this.a = intent;
    }

    /** Opens uri; throws ActivityNotFoundException when nothing can show it. */
    public void a(Context context, Uri uri) {
        a.setData(uri);
        // The activity starts without the start-animation options bundle that CustomTabsIntent's
        // launchUrl passes along.
        context.startActivity(a);
    }
}
