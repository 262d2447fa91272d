package app.helper;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velnetra.westresult.R;

import app.settings.AppSettings;

/**
 * One shared instance holds the current dialog; getInstance is not synchronized, so call it from
 * the main thread only.
 */
public final class ProgressDialogManager {
    public static ProgressDialogManager instance;
    public AlertDialog progressDialog;

    public static ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    public final void dismissProgress(Activity activity) {
        // A dialog on a destroyed activity is left alone, because dismissing it there can throw;
        // in that case progressVisible also stays true.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
            AppSettings.progressVisible = false;
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void showProgress(Activity activity) {
        // The 7000 ms timeout below checks this flag and this dialog, so a dismissProgress before
        // then, or a newer dialog, makes the timeout do nothing.
        AppSettings.progressVisible = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.progresss_dialog_layout, null, false);
        builder.setCancelable(false);
        builder.setView(view);
        progressDialog = builder.create();
        progressDialog.show();
        AlertDialog shown = progressDialog;
        // Dismiss automatically if still showing after the timeout
        new Handler().postDelayed(() -> {
            if (AppSettings.progressVisible && progressDialog == shown) {
                dismissProgress(activity);
            }
        }, 7000);
    }
}
