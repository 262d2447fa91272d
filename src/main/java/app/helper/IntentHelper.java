/*
 * Holds static device checks (installed package, network connection, notification permission) and
 * a whole-window screenshot capture. An instance adds app screen routing and screenshot saving. An
 * instance keeps the Context that openActivity and saveScreenshot use to start activities, show
 * toasts and reach storage. It also keeps savedImageUri, which saveScreenshot sets on API 29 and
 * later and which its post-save tap handler reads later to open the image. handleAction maps each
 * known action string to one screen class and extra key through openActivity, or builds a
 * plain-text share for the share action. captureView produces a Bitmap of the full window, which
 * saveScreenshot can encode as a JPEG in shared Pictures storage.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velnetra.westresult.R;
import com.velnetra.westresult.UI.ActivityGames;
import com.velnetra.westresult.home;
import com.velnetra.westresult.info;
import com.velnetra.westresult.result10;
import com.velnetra.westresult.result12;
import com.velnetra.westresult.view10;
import com.velnetra.westresult.view12;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Final utility class: the static methods need only the Context passed to them, while the instance
 * methods depend on the Context given to the constructor.
 */
public final class IntentHelper {
    /**
     * Used by openActivity, saveScreenshot and OpenImageListener; since it is also used to start
     * activities with FLAG_ACTIVITY_NEW_TASK, any Context kind works.
     */
    public Context context;
    /**
     * Stays null until a save on API 29 or later succeeds in inserting a MediaStore row; the older
     * save path leaves it untouched.
     */
    public Uri savedImageUri = null;

    public IntentHelper(Context context) {
        this.context = context;
    }

    /**
     * Uses getPackageInfo only as an existence probe: the call throws NameNotFoundException for an
     * unknown package, which becomes false, and any successful lookup means true.
     */
    public static boolean isPackageInstalled(Context context, String targetPackage) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Captures the root view of the given view's window, not the view alone, so passing any child
     * yields the whole screen content.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot;
        View rootView = view.getRootView();
        rootView.setDrawingCacheEnabled(true);
        // createBitmap copies the cache before caching is switched off on the next line, so the
        // returned Bitmap stays valid after the cache is released.
        screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return screenshot;
    }

    /**
     * Scans every network the ConnectivityManager reports and returns true if any Wi-Fi or mobile
     * entry is connected; other network types, such as Ethernet or VPN, never count, and an empty
     * array gives false.
     */
    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo[] = connectivityManager.getAllNetworkInfo();
        boolean wifiStatus = false;
        boolean mobileStatus = false;
        int i = 0;
        while (i < networkInfo.length) {
            // Type names are compared case-insensitively against the literal strings, so an entry
            // named "wifi" or "Mobile" still matches.
            if (networkInfo[i].getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo[i].isConnected()) {
                    wifiStatus = true;
                }
            }
            if (networkInfo[i].getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo[i].isConnected()) {
                    mobileStatus = true;
                }
            }
            i++;
        }
        return mobileStatus || wifiStatus;
    }

    /**
     * NotificationManager.areNotificationsEnabled exists only from API 24, so older devices are
     * reported as allowed without a check.
     */
    public static boolean isNotificationAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        }
        return true;
    }


    // Notification settings open dialog
    public static void showNotificationSettingsDialog(final Context context, Activity activity) {

        // The dialog is built on the Activity because a dialog needs a window token, while the
        // string lookups and the settings launch use the separate Context argument.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(context.getString(R.string.push_notifi_normal_dialog_open_sett_title));
        builder.setMessage(context.getString(R.string.push_notifi_normal_dialog_open_sett_message));
        // Cancelable and with only a positive button, so tapping outside or pressing back simply
        // dismisses without any action.
        builder.setCancelable(true);
        builder.setPositiveButton("OPEN SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Build intent that displays the App settings screen.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI built from this app's package name selects which app's
                // details page the settings screen shows.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                // NEW_TASK is required because the passed Context may not be an Activity, and
                // starting an activity from a non-Activity context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        builder.create().show();
    }

    //Notification Detail settings open dialog
    public static void showDetailedNotificationSettingsDialog(final Context context, Activity activity) {

        // Same flow as showNotificationSettingsDialog; only the title and message resources
        // differ, and the button opens the same app details screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(context.getString(R.string.push_notifi_detail_dialog_open_sett_title));
        builder.setMessage(context.getString(R.string.push_notifi_detail_dialog_open_sett_message));
        builder.setCancelable(true);
        builder.setPositiveButton("OPEN SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Build intent that displays the App settings screen.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        builder.create().show();
    }


    /**
     * Routes an incoming intent by its action string; the intent's data string, which may be null,
     * is forwarded as the single extra, except in the share case, which ignores it.
     */
    public final void handleAction(final Context context, Intent intent) {
        final String data = intent.getDataString();
        final String action = intent.getAction();

        assert action != null;
        // A switch on a null String throws NullPointerException, and action strings outside these
        // cases fall through every case and do nothing.
        switch (action) {
            // INFO, VIEW10 and VIEW12 all use the extra key "infotag", so those three screens read
            // the forwarded data under the same key.
            case "com.velnetra.westresult.action.INFO": {
                openActivity("infotag", data, info.class);
                break;
            }
            case "com.velnetra.westresult.action.VIEW10": {
                openActivity("infotag", data, view10.class);
                break;
            }
            case "com.velnetra.westresult.action.VIEW12": {
                openActivity("infotag", data, view12.class);
                break;
            }
            // This case and HOME.TT both open the home class, but under different keys ("proCT"
            // versus "home"), so home can tell the two entry points apart by which extra is
            // present.
            case "com.velnetra.westresult.action.VIEW.CT": {
                openActivity("proCT", data, home.class);
                break;
            }
            case "com.velnetra.westresult.action.RESULT10": {
                openActivity("result10", data, result10.class);
                break;
            }
            case "com.velnetra.westresult.action.RESULT12": {
                openActivity("result12", data, result12.class);
                break;
            }
            case "com.velnetra.westresult.action.VIEW.GAMES": {
                openActivity("gamesTG", data, ActivityGames.class);
                break;
            }
            // The share case records an analytics event with share_source "web_view", then sends
            // the app name as subject and the share string, a newline and the share link as body.
            case "com.velnetra.westresult.action.HOME.SHARE": {
                final Bundle params = new Bundle();
                params.putString("share_source", "web_view");
                FirebaseAnalytics.getInstance(context).a("share", params);
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // setFlags replaces any earlier flags; NEW_TASK is needed because the Context here
                // may not be an Activity.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                String shareMessage = context.getResources().getString(R.string.share_main_link);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.share) + " \n" + shareMessage);
                context.startActivity(sharingIntent);
                break;
            }
            case "com.velnetra.westresult.action.HOME.TT": {
                openActivity("home", data, home.class);
                break;
            }
        }
    }

    /**
     * Uses the instance's context, not the Context handed to handleAction, and an application
     * context for the component, so the extra key and value are the only data the target receives.
     */
    public final void openActivity(String key, String value, Class active) {
        Intent intent = new Intent(context.getApplicationContext(), active);
        intent.putExtra(key, value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Two storage paths, chosen by API level: API 29 and later insert a MediaStore row and write
     * through the resolver, while older releases write a file directly under public Pictures and
     * ask the media scanner to index it. Both show a toast and a snackbar whose action text is
     * colored and whose click handler opens the saved image; any exception gives an "Error!" toast
     * instead.
     */
    public final void saveScreenshot(Bitmap screenshot, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Milliseconds are part of the name, so two saves within the same second still get
            // distinct names, e.g. "IMG_" then eight date digits, an underscore and nine time
            // digits.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);
            Date now = new Date();
            String fileName = "IMG_" + timeStampFormat.format(now);
            // RELATIVE_PATH places the image in a fixed two-level subfolder of Pictures, which
            // MediaStore creates on insert, so no mkdirs is needed on this path.
            String directoryPath = Environment.DIRECTORY_PICTURES + "/Board Result/West Bengal Board";
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directoryPath);
            // If insert returns null, opening the stream throws and the catch below prints the
            // stack trace and shows the Error toast.
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(savedImageUri)) {
                // JPEG, to match the .jpg name and the image/jpg type.
                screenshot.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                Toast.makeText(context, "File save Successfully", Toast.LENGTH_SHORT).show();
                Snackbar snackbar = Snackbar.h(view, "File Save Successfully");
                // The same color resource is used in both branches; it is applied to the
                // snackbar's action button text, not to the message text.
                int VALUE_GREEN = context.getResources().getColor(R.color.action_button_text);
                View v = snackbar.c.getChildAt(0);
                SnackbarContentLayout snackbarLayout = (SnackbarContentLayout) v;
                TextView messageView = snackbarLayout.getActionView();
                messageView.setTextColor(VALUE_GREEN);
                // The handler reads the savedImageUri field when the action is tapped, not when
                // the snackbar is built, so a later save before the tap changes which image opens.
                snackbar.i(view1 -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(savedImageUri, "image/jpg");
                    // The read grant lets the viewer app open the MediaStore content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Skipping the launch when no activity resolves avoids
                    // ActivityNotFoundException on devices with no image viewer.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                });
                snackbar.j();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Error!", Toast.LENGTH_LONG).show();
            }
        } else {
            // Legacy path, before API 29: writes under the public Pictures directory, so on those
            // releases it needs external storage write permission.
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Board Result/West Bengal Board";
            @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH);
            Date now = new Date();
            String fileName = "IMG_" + timeStampFormat.format(now);
            File file = new File(folderPath);

            // The result of mkdirs is not checked; if the folder cannot be created, the
            // FileOutputStream below throws, and the catch shows the error toast.
            if (!file.exists()) {
                file.mkdirs();
            }
            File imageFile = new File(folderPath, fileName + ".jpg");
            try (OutputStream outFile = new FileOutputStream(imageFile)) {
                String savedImagePath = imageFile.getAbsolutePath();
                screenshot.compress(Bitmap.CompressFormat.JPEG, 100, outFile);
                outFile.flush();
                outFile.close();
                // The scanner broadcast makes the new file appear in MediaStore-backed galleries;
                // without it, the image may not show until a later scan.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(savedImagePath)));
                context.sendBroadcast(intent);
                Toast.makeText(context, "screenshot successfully", Toast.LENGTH_SHORT).show();
                Snackbar snackbar = Snackbar.h(view, "Screenshot Save Succesfully");
                int VALUE_GREEN = context.getResources().getColor(R.color.action_button_text);
                View v1 = snackbar.c.getChildAt(0);
                SnackbarContentLayout snackbarLayout = (SnackbarContentLayout) v1;
                TextView messageView = snackbarLayout.getActionView();
                messageView.setTextColor(VALUE_GREEN);
                // The listener gets this helper and the File, since on API 24 and later opening
                // the image needs the helper's context to build a shareable URI.
                snackbar.i(new OpenImageListener(this, imageFile));
                snackbar.j();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Error!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
