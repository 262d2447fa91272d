// Stand-in for AndroidX's StartActivityForResult contract (shrunk name e.d_2): input an Intent,
// answer an androidx.activity.result.a_2 (its result code).
package e;

import android.app.Activity;
import android.content.Intent;

public final class d_2 extends a_2 {
    @Override
    public void a(Activity host, Object input, int requestCode) {
        host.startActivityForResult((Intent) input, requestCode);
    }

    @Override
    public Object b(int resultCode, Intent data) {
        // The returned Intent is dropped here and only the result code is kept; in AndroidX,
        // parseResult's ActivityResult also carries the Intent.
        return new androidx.activity.result.a_2(resultCode);
    }
}
