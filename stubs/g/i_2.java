// Stand-in for AppCompat's base activity (shrunk name g.i_2) over the platform Activity: the
// action bar through C(), and activity-result launchers registered with y(callback, contract).
package g;

import android.app.Activity;
import android.app.ActionBar;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends Activity {
    /** First request code given to a launcher; the screens use small codes such as 1000. */
    public static final int FIRST_REQUEST_CODE = 0xA000;

    /** Launchers in the order registered; the one at index n answers FIRST_REQUEST_CODE + n. */
    public final List<androidx.activity.result.d_2> launchers = new ArrayList<>();

    /** The action bar, or null when the window has none (as AppCompat's getSupportActionBar). */
    public a_2 C() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    /**
     * Registers a launcher. Safe in field initialisers: nothing is asked of the activity until
     * the launcher's f(input) runs.
     */
    public final androidx.activity.result.d_2 y(androidx.activity.result.b_2 callback, e.a_2 contract) {
        // There is no lifecycle check here, whereas AndroidX throws IllegalStateException when a
        // launcher is registered after the activity has started. Request codes are simply
        // FIRST_REQUEST_CODE plus the registration index.
        androidx.activity.result.d_2 launcher = new androidx.activity.result.d_2(
                this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A permission answer is handed on like an activity result whose data holds the grants. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(e.c_2.EXTRA_PERMISSIONS, permissions)
                .putExtra(e.c_2.EXTRA_GRANT_RESULTS, grantResults);
        if (!dispatch(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Hands the answer to the launcher owning the request code; false when none owns it. */
    public final boolean dispatch(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= launchers.size()) {
            return false;
        }
        launchers.get(index).c(resultCode, data);
        return true;
    }
}
