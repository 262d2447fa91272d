// Stand-in for AndroidX's activity-result contract (shrunk name e.a_2): how a launcher starts
// its request and how the answer is read.
package e;

import android.app.Activity;
import android.content.Intent;

public abstract class a_2 {
    /** Starts the request for input; the answer comes back under requestCode. */
    public abstract void a(Activity host, Object input, int requestCode);

    /** Reads the answer into what the callback receives. */
    public abstract Object b(int resultCode, Intent data);

    /** An answer known without starting anything, or null to start the request. */
    public Object c(Activity host, Object input) {
        return null;
    }
}
