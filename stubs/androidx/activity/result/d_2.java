// Stand-in for AndroidX's ActivityResultLauncher (shrunk name androidx.activity.result.d_2),
// made by g.i_2.y(callback, contract): f(input) starts the contract's request under this
// launcher's own request code; the host hands the answer back through c(...).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class d_2 {
    public final Activity host;
    public final int requestCode;
    public final e.a_2 contract;
    public final b_2 callback;

    public d_2(Activity host, int requestCode, e.a_2 contract, b_2 callback) {
        this.host = host;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /** Starts the request (asks a permission, or starts an activity for a result). */
    public void f(Object input) {
        Object known = contract.c(host, input);
        if (known != null) {
            // A known answer reaches the callback at once, inside f; AndroidX's activity registry
            // posts it to the main looper instead.
            callback.a(known);
            return;
        }
        contract.a(host, input, requestCode);
    }

    /** Reads the answer through the contract and hands it to the callback. */
    public void c(int resultCode, Intent data) {
        callback.a(contract.b(resultCode, data));
    }
}
