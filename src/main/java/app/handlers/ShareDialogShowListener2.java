/*
 * When the view12 share dialog appears, logs a share_dialog_appears analytics event with source
 * view12_dialog. It then raises the stored show_share count by one, reading a missing value as 0.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import com.velnetra.westresult.view12;

public final class ShareDialogShowListener2 implements DialogInterface.OnShowListener {
    public final view12 screen;

    public ShareDialogShowListener2(view12 screen) {
        this.screen = screen;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        Bundle b= new Bundle();
        b.putString("share_source","view12_dialog");                                  //record the analytics when the dialog shows
        screen.mFirebaseAnalytics.a("share_dialog_appears",b);
        // Starting from an empty store, the third showing saves 3.
        screen.prefsEditor.putInt("show_share", screen.sharedPrefs.getInt("show_share",0) +1);   //Count this showing of the dialog
        screen.prefsEditor.apply();
    }
}
