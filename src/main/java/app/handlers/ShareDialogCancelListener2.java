/*
 * Each cancel of the view12 share dialog lowers the stored share_no by one, reading a missing
 * value as 0, so two cancels from empty leave -2. apply saves the change without blocking.
 */
package app.handlers;

import android.content.DialogInterface;

import com.velnetra.westresult.view12;

public final class ShareDialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final view12 screen;

    public ShareDialogCancelListener2(view12 screen) {
        this.screen = screen;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        //We directly edit the pref file to - 1 with every cancel
        screen.prefsEditor.putInt("share_no", screen.sharedPrefs.getInt("share_no",0)  -1);
        screen.prefsEditor.apply();
    }
}
