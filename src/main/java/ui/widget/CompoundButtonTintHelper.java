/*
 * Applies a button tint list to a CompoundButton. On API 21 and later it uses the framework's
 * setButtonTintList; before that it uses setSupportButtonTintList, but only if the button
 * implements TintableButton; any other button is left unchanged.
 */
package ui.widget;

import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonTintHelper {

    public static Field buttonDrawableField;
    public static boolean lookupAttempted;

    public static void setButtonTint(CompoundButton button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setButtonTintList(tint);
        } else if (button instanceof TintableButton) {
            ((TintableButton) button).setSupportButtonTintList(tint);
        }
    }
}
