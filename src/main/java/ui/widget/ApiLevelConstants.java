/*
 * Single API-level flag, computed once when the interface is first initialized.
 */
package ui.widget;

import android.os.Build;

public interface ApiLevelConstants {
    /**
     * True on API 27 and later.
     */
    boolean IS_API_27_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
