/*
 * Each time view10's share dialog is shown, logs share_dialog_appears with share_source
 * view10_dialog and adds one to the stored show_share count.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import com.velnetra.westresult.view10;

public final class ShareDialogShowListener implements DialogInterface.OnShowListener {
    public final view10 view;

    public ShareDialogShowListener(view10 view) {
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Bundle params = new Bundle();
        params.putString("share_source", "view10_dialog");
        this.view.analytics.a("share_dialog_appears", params);

        // A missing show_share reads as 0, so the first show stores 1, and apply writes the change
        // without blocking.
        this.view.prefsEditor.putInt(
                "show_share",
                this.view.prefs.getInt("show_share", 0) + 1
        );
        this.view.prefsEditor.apply();
    }
}
