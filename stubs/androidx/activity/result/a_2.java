// Stand-in for AndroidX's ActivityResult (shrunk name androidx.activity.result.a_2): the result
// code an activity started for a result gave back.
package androidx.activity.result;

/**
 * Only the result code is kept; AndroidX's ActivityResult also carries the returned data Intent.
 */
public final class a_2 {
    /** The result code, e.g. Activity.RESULT_OK. */
    public final int q;

    public a_2(int resultCode) {
        this.q = resultCode;
    }
}
