/*
 * Handles a click in view10's share dialog. It builds a plain-text ACTION_SEND intent and launches
 * it through shareLauncher, then logs a share analytics event and dismisses shareDialog. If the
 * com.whatsapp package is installed, the WhatsApp text and link replace the defaults and the
 * intent is restricted to that package.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velnetra.westresult.R;
import com.velnetra.westresult.view10;

import app.helper.IntentHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final view10 view;

    public ShareClickListener(view10 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        view10 view10 = this.view;

        String shareDialogLink = view10.getResources().getString(R.string.share_dialog_default_link);
        IntentHelper helper = this.view.helper;
        Context appContext = this.view.getApplicationContext();
        // The check goes through view10's IntentHelper with the application context.
        boolean isInstalledTypeWhatsapp = helper.isPackageInstalled(appContext, "com.whatsapp");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The default text and link are set first and kept when WhatsApp is absent. EXTRA_TEXT is
        // the text, a space and a newline, then the link.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                view10.getResources().getString(R.string.share_text_dialog) + " \n" +
                        shareDialogLink);

        if (isInstalledTypeWhatsapp) {
            shareDialogLink = view10.getResources().getString(R.string.share_dialog_w_link);
            shareIntent.putExtra(Intent.EXTRA_TEXT, view10.getResources().getString(R.string.share_text_whats_dialog) + " \n" +
                    shareDialogLink);
            // setPackage limits the intent to WhatsApp, so no chooser offers other apps.
            shareIntent.setPackage("com.whatsapp");
        }

        // If launching throws ActivityNotFoundException, an Error! toast is shown and the method
        // continues to the logging and dismissal below.
        try {
            this.view.shareLauncher.f(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.view.getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
        }

        // The share event with share_source view10_dialog is logged whether or not the launch
        // succeeded.
        Bundle params = new Bundle();
        params.putString("share_source", "view10_dialog");
        this.view.analytics.a("share", params);

        this.view.shareDialog.dismiss();
    }
}
