/*
 * Click listener for the home activity's notification dialog. The button index i is ignored, so
 * every click takes the same path.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velnetra.westresult.home;

public final class NotificationPermissionListener implements DialogInterface.OnClickListener {
    public final home activity;

    public NotificationPermissionListener(home home) {
        this.activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When Android reports that a rationale should be shown, POST_NOTIFICATIONS is requested
        // again through notificationPermissionLauncher. Otherwise, as before any request or after
        // a permanent denial, this app's details page in system settings is opened.
        if (this.activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            this.activity.notificationPermissionLauncher.f("android.permission.POST_NOTIFICATIONS");
        } else {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivity(intent);
        }
    }
}
