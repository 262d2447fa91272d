/*
 * When view10's share dialog is cancelled, decrements the stored share_no count and saves it with
 * apply. A missing count reads as 0, so the first cancel stores -1.
 */
package app.handlers;

import android.content.DialogInterface;

import com.velnetra.westresult.view10;

public final class ShareDialogCancelListener implements DialogInterface.OnCancelListener {
    public final view10 view;

    public ShareDialogCancelListener(view10 view) {
        this.view = view;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        view10 view10 = this.view;
        view10.prefsEditor.putInt(
                "share_no",
                view10.prefs.getInt("share_no", 0) - 1
        );
        this.view.prefsEditor.apply();
    }
}
