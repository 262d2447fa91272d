// Stand-in for AndroidX's RequestPermission contract (shrunk name e.c_2): input one permission
// name, answer a Boolean, true when granted.
package e;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class c_2 extends a_2 {
    /** Extras under which the host hands the permission answer on (see g.i_2). */
    public static final String EXTRA_PERMISSIONS = "e.c_2.PERMISSIONS";
    public static final String EXTRA_GRANT_RESULTS = "e.c_2.GRANT_RESULTS";

    @Override
    public void a(Activity host, Object input, int requestCode) {
        // Asks the activity directly, where AndroidX's contract builds a request-permissions
        // intent for the registry to launch.
        host.requestPermissions(new String[]{(String) input}, requestCode);
    }

    /** A cancelled request (no grant results) counts as not granted. */
    @Override
    public Object b(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return Boolean.FALSE;
        }
        int[] grants = data.getIntArrayExtra(EXTRA_GRANT_RESULTS);
        return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
    }

    /** A permission already held is answered true without asking. */
    @Override
    public Object c(Activity host, Object input) {
        return host.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED
                ? Boolean.TRUE : null;
    }
}
