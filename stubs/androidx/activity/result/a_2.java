// Stand-in for AndroidX's ActivityResult (shrunk name androidx.activity.result.a_2): the result
// code and data intent an activity started for a result gave back.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    /** The result code, e.g. Activity.RESULT_OK. */
    public final int q;
    /** The data intent; may be null. */
    public final Intent r;

    public a_2(int resultCode, Intent data) {
        this.q = resultCode;
        this.r = data;
    }
}
