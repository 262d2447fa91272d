/*
 * Home screen set up in onCreate: it wires three buttons, loads one native ad through
 * HomeNativeLoader, may prompt for notification permission, and forwards any action and link from
 * its intent to IntentHelper. onClick maps each button id to the screen it opens.
 */
package com.velnetra.westresult;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.handlers.HomeNativeAdListener;
import app.handlers.HomeNativeLoader;
import app.handlers.NotificationPermissionListener;
import app.helper.IntentHelper;
import app.settings.AppSettings;

import g.i_2;

/**
 * Hub screen: opens the 10th and 12th result boards and the privacy page, shows a native ad, asks
 * for notifications, and opens a link handed on by MainActivity.
 */
public class home extends i_2 implements View.OnClickListener {
    public r2.d_2 nativeAdLoader;
    /**
     * The result callback casts its argument to Boolean and shows a short toast saying whether
     * permission was granted.
     */
    public androidx.activity.result.d_2 notificationPermissionLauncher = y(isGranted -> {
        Toast.makeText(getApplicationContext(), (Boolean) isGranted ? "Permission Granted"
                : "Permission Not Granted", Toast.LENGTH_SHORT).show();
    }, new e.c_2());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        C().r(getString(R.string.app_name));

        findViewById(R.id.home_view10).setOnClickListener(this);
        findViewById(R.id.home_view12).setOnClickListener(this);
        findViewById(R.id.home_privacy).setOnClickListener(this);

        r2.d_2.a_2 builder = new r2.d_2.a_2(this, getString(R.string.adm_home_native_ads));
        builder.b(new HomeNativeLoader(this));
        builder.c(new HomeNativeAdListener());
        nativeAdLoader = builder.a();
        // The loader is kept in nativeAdLoader, so it is not dropped when onCreate returns.
        nativeAdLoader.a(new r2.e_2(new r2.e_2.a_2()));

        // Shown only when remote config enabled the dialog and notifications are still off;
        // unboxing the flag needs it non-null, which its FALSE default ensures.
        if (AppSettings.notificationDialogEnabled && !IntentHelper.isNotificationAllowed(this)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.push_notifi_normal_dialog_open_sett_title));
            dialog.setMessage(getString(R.string.push_notifi_normal_dialog_open_sett_message));
            dialog.setCancelable(true);
            dialog.setPositiveButton("OPEN SETTINGS", new NotificationPermissionListener(this));
            dialog.create().show();
        }

        // MainActivity hands a notification's "open" and "result" on under these keys.
        String source = getIntent().getStringExtra("souce_data");
        String link = getIntent().getStringExtra("link");
        // Both extras must be present; the source string becomes the Intent action and the link
        // its data URI.
        if (source != null && link != null) {
            new IntentHelper(getApplicationContext()).handleAction(this, new Intent(source, Uri.parse(link)));
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Any id other than the two board buttons opens privacy, so a new button added without a
        // case here lands on that page.
        Class<?> screen = id == R.id.home_view10 ? view10.class
                : id == R.id.home_view12 ? view12.class : privacy.class;
        startActivity(new Intent(this, screen));
    }
}
