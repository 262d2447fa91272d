/*
 * Shows the West Bengal 12th result screen: a WebView loads an information page, a label shows a
 * text line, and up to four result buttons are set up from records read under the keys HSNClable,
 * HSCNinformation, HSCNRESULT and HSCNRESULTS1 to HSCNRESULTS3. onResume attaches one listener per
 * key and onPause detaches all six; most listeners also detach themselves after a usable value.
 * Each listener hands its record to applyServerData, which fills the button's link, open type and
 * native-ad value and preloads any ad that type needs. A click goes through onServerClick, which
 * passes a network check, a notification prompt and a share gate, then picks a destination by open
 * type. Static AppSettings flags and the static link fields carry state beyond a single instance
 * of the screen.
 */
package com.velnetra.westresult;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.View12GoOfflineTask;
import app.handlers.View12NativeAdListener;
import app.handlers.View12NoLinkGoOfflineTask;
import app.handlers.ShareDialogCancelListener2;
import app.handlers.ShareDialogClickListener;
import app.handlers.ShareDialogShowListener2;
import app.handlers.SharePrefsListener12;
import app.handlers.View12BrowserAdLoader;
import app.handlers.View12BackAdLoader;
import app.handlers.View12InterstitialLoader;
import app.handlers.View12NativeLoader;
import app.handlers.View12ResultTask;
import app.handlers.View12ResultAdLoader;

import app.helper.IntentHelper;
import app.helper.ProgressDialogManager;

import app.settings.AppSettings;

import b4.j90;
import b4.ss;
import b4.xz;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.p3_2;
import com.velnetra.westresult.UI.ActivityGames;

import g.i_2;

import java.util.Map;
import java.util.Timer;

import p6.m_2;

import r2.h_2;
import r2.s;

import u6.v_2;
import u6.y_2;

import y2.s3_2;

/**
 * The activity is its own click listener: onCreate registers this for the notification button and
 * the four result buttons, and onClick routes by view id, so a new button needs both a
 * registration and a case there.
 */
public class view12 extends i_2 implements View.OnClickListener {

    public WebView webView;
    public ProgressBar progressBar;
    public FrameLayout adContainer;
    /**
     * Static, so the links outlive this instance and a refreshed screen starts with the previous
     * values. Only applyServerData writes them. An empty string means no link has been published
     * yet, and onServerClick answers it with a toast instead of opening anything.
     */
    public static String link1 = "", link2 = "", link3 = "", link4 = "";
    public p6.b_2 database;
    /**
     * Open types parsed from each record's OPEN value and switched on in onServerClick: 0 result
     * screen, 1 external browser, 2 custom tab, 3 and 4 the same two with an ad first, 5 games
     * screen, 7 and 8 result screen with the viewportM or desktopM extra, 9 result screen with an
     * ad first. Any other value, such as 6, does nothing on click.
     */
    public int button1Type, button2Type, button3Type, button4Type;
    /**
     * Parsed from NATIVEAD_UP and passed unchanged to result12 under the extra nativeAdUPON12th.
     * loadBrowserAd2 also reads them to decide whether to show its progress dialog.
     */
    public int nativeAdUp1, nativeAdUp2, nativeAdUp3, nativeAdUp4;
    public Button checkButton, server2Button, server3Button, server4Button;
    public TextView labelView;
    /**
     * The pending URLs are stored when an ad is shown in place of opening a link. In that branch
     * onServerClick does not open the link itself.
     */
    public String labelText, pendingBrowserUrl2, pendingBrowserUrl, pendingResultUrl;
    /**
     * pingTimer is created when HSCNRESULT holds a real link, retryTimer each time it still reads
     * No Link, and resetTimer once per onCreate. onPause cancels the first two and onDestroy the
     * last.
     */
    public Timer pingTimer;
    public Timer retryTimer;
    public Timer resetTimer;
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor prefsEditor;
    public SharePrefsListener12 prefsListener;
    public Dialog shareDialog;
    public FirebaseAnalytics mFirebaseAnalytics;
    public IntentHelper intentHelper;
    public AppSettings appSettings;
    public b3.a_2 backAd, browserAd, browserAd2, resultAd;
    public View12InterstitialLoader browserLoader;
    public View12BrowserAdLoader browserCallback;
    public View12BackAdLoader backCallback;
    public View12ResultAdLoader resultCallback;
    public h_2 bannerAd;
    public r2.d_2 nativeAdLoader;
    public r2.d_2.a_2 nativeAdLoaderBuilder;
    /**
     * Filled together with pendingResultUrl and resultPending in open type 9, at the moment the
     * result ad is shown instead of the result screen.
     */
    public int pendingNativeAdUp;
    public String infoUrl = "";
    public m_2 labelListener;
    public m_2 infoListener;
    public m_2 result1Listener;
    public m_2 result2Listener;
    public m_2 result3Listener;
    public m_2 resultListener;
    public Button notificationButton;
    /**
     * Starts true so no prompt logic fires before onCreate reads the real state. That read happens
     * only when AppSettings.notificationDialogEnabled is set.
     */
    public boolean notificationsAllowed = true;

    /**
     * Receives the outcome of the POST_NOTIFICATIONS request started from onClick and only shows a
     * toast. The result arrives as an Object and is cast to Boolean.
     */
    public androidx.activity.result.d_2 permissionLauncher = y(new androidx.activity.result.b_2() {
        @Override
        public void a(Object granted) {
            if ((Boolean) granted) {
                Toast.makeText(view12.this.getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(view12.this.getApplicationContext(), "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }, new e.c_2());
    /**
     * Set whenever a settings dialog or permission request may send the user away. onResume
     * consumes it once to re-read the notification state and hide the button if it is now allowed.
     */
    public boolean waitingForSettings = false;
    public int shareLimit = 1;
    public int shareCount = 0;
    /**
     * Text on the share dialog's button. It is read each time onServerClick builds the dialog, and
     * shareLauncher changes it to " Share (1) " after one finished share.
     */
    public String shareButtonText = " Share (2) ";
    // counts the share: one more when the share finished, one less otherwise
    public androidx.activity.result.d_2 shareLauncher = y(new androidx.activity.result.b_2() {
        @Override
        public void a(Object result) {
            // The count lives in the "shared" preferences under share_no, which prefsListener
            // observes after onCreate registers it. Starting from a stored 2, a finished share
            // stores 3 and a cancelled one stores 1.
            if (((androidx.activity.result.a_2) result).q == RESULT_OK) {
                prefsEditor.putInt("share_no", sharedPrefs.getInt("share_no", 0) + 1);
                prefsEditor.apply();
                shareButtonText = " Share (1) ";
            } else {
                prefsEditor.putInt("share_no", sharedPrefs.getInt("share_no", 0) - 1);
                prefsEditor.apply();
            }
        }
    }, new e.d_2());
    /**
     * Only compared with 0 in loadResultAd, so its progress dialog appears at most once per
     * instance.
     */
    public int interstitialShownCount = 0;
    public boolean resultPending = false;

    /**
     * Copies one record into the button slot chosen by whichServer; an unknown key changes
     * nothing. A "No Link" value in any case becomes an empty link. For example, ("No
     * Link","0","Check","HSCNRESULTS1","2") sets button2Type 0, link2 "", nativeAdUp2 2 and loads
     * no ad. A non-numeric type or native value throws NumberFormatException to the calling
     * listener, which catches and prints it. For HSCNRESULT the button text is already set at that
     * point; for the other keys it is not.
     */
    public void applyServerData(String whichLink, String whichButtonType, String buttonName, String whichServer, String whichNativeAdUp) {
        switch (whichServer) {
            case "HSCNRESULT":
                checkButton.setText(buttonName);
                button1Type = Integer.parseInt(whichButtonType);

                if (!whichLink.equalsIgnoreCase("No Link")) {
                    link1 = whichLink;
                } else {
                    link1 = "";
                }

                nativeAdUp1 = Integer.parseInt(whichNativeAdUp);

                // Preloads the ad this open type will need so it may be ready at click time. The
                // loaders return early while an ad is held, so several buttons sharing a type
                // start at most one load once that ad is held.
                if (button1Type == 3) {
                    loadBrowserAd();
                } else if (button1Type == 4) {
                    loadBrowserAd2();
                } else if (button1Type == 9) {
                    loadResultAd();
                }
                break;

            case "HSCNRESULTS1":
                button2Type = Integer.parseInt(whichButtonType);
                server2Button.setText(buttonName);

                if (!whichLink.equalsIgnoreCase("No Link")) {
                    link2 = whichLink;
                } else {
                    link2 = "";
                }

                nativeAdUp2 = Integer.parseInt(whichNativeAdUp);

                if (button2Type == 3) {
                    loadBrowserAd();
                } else if (button2Type == 4) {
                    loadBrowserAd2();
                } else if (button2Type == 9) {
                    loadResultAd();
                }
                break;

            case "HSCNRESULTS2":
                button3Type = Integer.parseInt(whichButtonType);
                server3Button.setText(buttonName);
                if (!whichLink.equalsIgnoreCase("No Link")) {
                    link3 = whichLink;
                } else {
                    link3 = "";
                }
                nativeAdUp3 = Integer.parseInt(whichNativeAdUp);

                if (button3Type == 3) {
                    loadBrowserAd();
                } else if (button3Type == 4) {
                    loadBrowserAd2();
                } else if (button3Type == 9) {
                    loadResultAd();
                }
                break;

            case "HSCNRESULTS3":
                button4Type = Integer.parseInt(whichButtonType);
                server4Button.setText(buttonName);
                if (!whichLink.equalsIgnoreCase("No Link")) {
                    link4 = whichLink;
                } else {
                    link4 = "";
                }
                nativeAdUp4 = Integer.parseInt(whichNativeAdUp);

                if (button4Type == 3) {
                    loadBrowserAd();
                } else if (button4Type == 4) {
                    loadBrowserAd2();
                } else if (button4Type == 9) {
                    loadResultAd();
                }
                break;
        }
    }

    /**
     * Starts a load for unit interstialads_12_browser with browserCallback as the callback, unless
     * browserAd is already held. browserAd is not assigned in this method.
     */
    public void loadBrowserAd() {
        if (browserAd != null) return;

        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        b3.a_2.b(
                getApplicationContext(),
                getResources().getString(R.string.interstialads_12_browser),
                adRequest,
                browserCallback
        );
    }

    public void loadBrowserAd2() {
        if (browserAd2 != null) return;

        // The progress dialog shows only when AppSettings.loadingDialogDisabled is false and at
        // least one button's native-ad value is 3.
        if (!AppSettings.loadingDialogDisabled && (nativeAdUp1 == 3 || nativeAdUp2 == 3 || nativeAdUp3 == 3 || nativeAdUp4 == 3)) {
            ProgressDialogManager.getInstance().showProgress(view12.this);
        }

        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        // Uses the same unit id as loadBrowserAd but reports to browserLoader, and is guarded by
        // browserAd2 instead of browserAd.
        b3.a_2.b(
                getApplicationContext(),
                getResources().getString(R.string.interstialads_12_browser),
                adRequest,
                browserLoader
        );
    }

    public void loadNativeAd() {
        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());
        nativeAdLoader.a(adRequest);
    }

    /**
     * Loads unit interstialads_12_res through resultCallback unless resultAd is held. Example: on
     * the first call with button2Type 9 and interstitialShownCount 0, the dialog shows and the
     * count becomes 1; later calls load without a dialog.
     */
    public void loadResultAd() {
        if (resultAd != null) {
            return;
        }

        if (!AppSettings.loadingDialogDisabled && (button1Type == 9 || button2Type == 9 || button3Type == 9 || button4Type == 9) && interstitialShownCount == 0) {
            ProgressDialogManager.getInstance().showProgress(view12.this);
            interstitialShownCount += 1;
        }

        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        b3.a_2.b(
                getApplicationContext(),
                getResources().getString(R.string.interstialads_12_res),
                adRequest,
                resultCallback
        );
    }

    /**
     * Builds an ACTION_VIEW intent carrying custom-tab extras by their string keys: URL bar
     * hiding, share menu item, instant apps, share state and toolbar colour. It then opens the
     * link through the builder.
     */
    public void openCustomTab(String link) {
        try {
            Intent baseIntent = new Intent(Intent.ACTION_VIEW);
            baseIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);

            // ORing with 0xFF000000 forces full opacity while keeping the RGB part; for example,
            // 0x003F51B5 becomes 0xFF3F51B5.
            int color = b0.a_2.b(getApplicationContext(), R.color.colorPrimary) | 0xFF000000;

            Bundle colorExtras = new Bundle();
            colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);

            baseIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);

            // The intent is new and has no session extra at this point, so the session key is
            // always added here, with a null binder.
            if (!baseIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                baseIntent.putExtras(extras);
            }

            baseIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            baseIntent.putExtras(new Bundle());
            baseIntent.putExtras(colorExtras);
            baseIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);

            o.c_2 builder = new o.c_2(baseIntent);
            // Pins the intent to com.android.chrome when intentHelper reports it installed;
            // otherwise the system picks the handler.
            if (intentHelper.isPackageInstalled(getApplicationContext(), "com.android.chrome")) {
                builder.a.setPackage("com.android.chrome");
            }

            builder.a(this, Uri.parse(link));

        } catch (ActivityNotFoundException e) {
            openInBrowser(link);
            e.printStackTrace();
        }
    }

    /**
     * Starts result12 with the same two extras that open type 0 uses. Open type 9 calls it when no
     * ad is shown.
     */
    public void openResult(int nativeAdUp, String link) {
        Intent intent = new Intent(getApplicationContext(), result12.class);
        intent.putExtra("result12", link);
        intent.putExtra("nativeAdUPON12th", nativeAdUp);
        startActivity(intent);
    }

    /**
     * Any failure to start the view intent, including a link with no handler, ends in an "Error!"
     * toast instead of a crash.
     */
    public void openInBrowser(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(view12.this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes a listener from its key. It is called both after a listener has received a usable
     * value and for all six listeners in onPause.
     */
    public void detachListener(String channel, m_2 listener) {
        database.c(channel).b(listener);
    }

    /**
     * Gates run in order: no network shows a toast; blocked notifications may show a prompt; a
     * locked share shows the share dialog; an empty link shows a toast. Only then does the open
     * type pick a destination, and no link opens in any gated path.
     */
    public void onServerClick(String link, int buttonType, int nativeAdUp) {
        if (IntentHelper.hasNetworkConnection(getApplicationContext())) {
            // The prompt alternates through the static notificationPromptShown flag. The first
            // click with notifications blocked shows the detailed dialog and returns, the next
            // click clears the flag and carries on, and the third shows the dialog again.
            if (AppSettings.notificationDialogEnabled && !notificationsAllowed) {
                if (!AppSettings.notificationPromptShown) {
                    intentHelper.showDetailedNotificationSettingsDialog(getApplicationContext(), this);
                    AppSettings.notificationPromptShown = true;
                    waitingForSettings = true;
                    return;
                } else {
                    AppSettings.notificationPromptShown = false;
                }
            }

            // While sharing is enabled and not unlocked, every click shows the share dialog and
            // opens no link. The dialog's listeners get this activity.
            if (AppSettings.shareEnabled && !AppSettings.shareUnlocked) {
                shareDialog = new Dialog(this);
                shareDialog.setContentView(R.layout.sh_a_dialog);
                shareDialog.setCancelable(true);
                Button shareButton = shareDialog.findViewById(R.id.button);
                shareButton.setText(shareButtonText);
                shareButton.setOnClickListener(new ShareDialogClickListener(this));
                shareDialog.setOnShowListener(new ShareDialogShowListener2(this));
                shareDialog.setOnCancelListener(new ShareDialogCancelListener2(this));
                shareDialog.show();
            } else {
                if (!link.equals("")) {
                    switch (buttonType) {
                        case 0:
                            Intent intent = new Intent(getApplicationContext(), result12.class);
                            intent.putExtra("result12", link);
                            intent.putExtra("nativeAdUPON12th", nativeAdUp);

                            startActivity(intent);
                            break;

                        case 1:
                            openInBrowser(link);
                            break;

                        case 2:
                            openCustomTab(link);
                            break;

                        case 3:
                            // The ad runs on alternate clicks. Click 1 with browserAd loaded shows
                            // the ad, stores the link and sets browserAdShown. Click 2 clears the
                            // flag and opens the link. If the ad is not loaded, a load starts and
                            // the link opens straight away.
                            if (!appSettings.browserAdShown) {
                                if (browserAd != null) {
                                    pendingBrowserUrl = link;
                                    browserAd.e(this);
                                    appSettings.browserAdShown = true;
                                    break;
                                } else {
                                    loadBrowserAd();
                                }
                            } else {
                                appSettings.browserAdShown = false;
                            }
                            // Reached when the ad was not ready (a load was started for a later
                            // click) or when the previous click showed it.
                            openInBrowser(link);
                            break;

                        case 4:
                            if (!appSettings.browserAdShown) {
                                if (browserAd2 != null) {
                                    pendingBrowserUrl2 = link;
                                    browserAd2.e(this);
                                    appSettings.browserAdShown = true;
                                    break;
                                } else {
                                    loadBrowserAd2();
                                }
                            } else {
                                appSettings.browserAdShown = false;
                            }
                            openCustomTab(link);
                            break;

                        case 5:
                            Intent i1 = new Intent(getApplicationContext(), ActivityGames.class);
                            i1.putExtra("gamesTG", link);
                            startActivity(i1);
                            break;

                        case 7:
                            Intent i2 = new Intent(getApplicationContext(), result12.class);
                            i2.putExtra("result12", link);
                            i2.putExtra("viewportM", true);

                            i2.putExtra("nativeAdUPON12th", nativeAdUp);
                            startActivity(i2);
                            break;

                        case 8:
                            Intent i3 = new Intent(getApplicationContext(), result12.class);
                            i3.putExtra("result12", link);
                            i3.putExtra("desktopM", true);

                            i3.putExtra("nativeAdUPON12th", nativeAdUp);
                            startActivity(i3);
                            break;

                        case 9:
                            // Same alternation as types 3 and 4, but through the static
                            // AppSettings.resultAdShown, so it is shared across instances. When
                            // the ad is not ready, AppSettings.interstitialShown is also cleared
                            // before loading; showBackAd reads that flag.
                            if (!AppSettings.resultAdShown) {
                                if (resultAd != null) {
                                    resultAd.e(this);
                                    resultPending = true;
                                    pendingResultUrl = link;
                                    pendingNativeAdUp = nativeAdUp;

                                    AppSettings.resultAdShown = true;
                                    break;
                                } else {
                                    AppSettings.interstitialShown = false;
                                    loadResultAd();
                                }
                            } else {
                                AppSettings.resultAdShown = false;
                            }
                            openResult(nativeAdUp, link);
                            break;
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "The Link Will Be Activate when result declared", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please connect Network", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns when back-screen ads are disabled or interstitialShown is null. Otherwise false with
     * backAd ready shows the ad and sets the flag, false without an ad leaves it false, and true
     * resets it without showing. That lets at most every other exit show the ad.
     */
    public void showBackAd() {
        if (!AppSettings.backScreenInterstitialAdEnabled) {
            return;
        }

        if (AppSettings.interstitialShown == null) {
            return;
        }

        if (!AppSettings.interstitialShown) {
            if (backAd != null) {
                AppSettings.interstitialShown = true;
                backAd.e(this);
            } else {
                AppSettings.interstitialShown = false;
            }
        } else {
            AppSettings.interstitialShown = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Only when no history is left does the back ad run
        // and the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            showBackAd();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check12:
                onServerClick(link1, button1Type, nativeAdUp1);
                break;

            // Does nothing unless notificationDialogEnabled is set. On Android 13 and later it
            // requests POST_NOTIFICATIONS when a rationale should be shown and opens the settings
            // dialog otherwise. From Android 7 to 12 it opens the dialog, and below 7 it only sets
            // waitingForSettings.
            case R.id.notification_button_12:
                if (AppSettings.notificationDialogEnabled) {
                    waitingForSettings = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            permissionLauncher.f(Manifest.permission.POST_NOTIFICATIONS);
                        } else {
                            intentHelper.showNotificationSettingsDialog(getApplicationContext(), this);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intentHelper.showNotificationSettingsDialog(getApplicationContext(), this);
                    }
                }
                break;

            case R.id.server2_check12:
                onServerClick(link2, button2Type, nativeAdUp2);
                break;

            case R.id.server3_check12:
                onServerClick(link3, button3Type, nativeAdUp3);
                break;

            case R.id.server4_check12:
                onServerClick(link4, button4Type, nativeAdUp4);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scheduled before super.onCreate. View12ResetTask runs after 30000 ms (30 s) unless
        // onDestroy cancels the timer first.
        resetTimer = new Timer();
        resetTimer.schedule(new View12ResetTask(this), 30000);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view12);

        C().p(true);

        p6.e_2 manager = p6.e_2.b();

        AudienceNetworkAds.initialize(this);
        r2.m_2.a(this, new w2.b_2() {
            @Override
            public void a() {
            }
        });

        p3_2.e(3);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // The share preferences are opened only while sharing is locked. Otherwise sharedPrefs,
        // prefsEditor and prefsListener stay null and shareCount stays 0.
        if (!AppSettings.shareUnlocked) {
            sharedPrefs = getSharedPreferences("shared", MODE_PRIVATE);
            shareCount = sharedPrefs.getInt("share_no", 0);

            prefsEditor = sharedPrefs.edit();

            prefsListener = new SharePrefsListener12(this);
            sharedPrefs.registerOnSharedPreferenceChangeListener(prefsListener);
        }
        appSettings = new AppSettings();
        C().r("West Bengal 12th Result " + getString(R.string.result_year));
        C().m(true);

        appSettings.active = false;

        browserCallback = new View12BrowserAdLoader(this);
        backCallback = new View12BackAdLoader(this);
        resultCallback = new View12ResultAdLoader(this);
        // load callback for the second browser ad
        browserLoader = new View12InterstitialLoader(this);

        // Any exception while building the native loader is only printed, which leaves
        // nativeAdLoader null.
        try {
            nativeAdLoaderBuilder = new r2.d_2.a_2(this, getResources().getString(R.string.adm_view12_native_banner_ads));
            nativeAdLoaderBuilder.b(new View12NativeLoader(this));
            s nativeAdOptions = new s(new s.a_2());
            try {
                nativeAdLoaderBuilder.b.R1(new ss(4, false, -1, false, 1, new s3_2(nativeAdOptions), false, 0, 0, false));
            } catch (RemoteException e) {
                j90.h("Failed to specify native ad options", e);
            }
            nativeAdLoaderBuilder.c(new View12NativeAdListener());
            nativeAdLoader = nativeAdLoaderBuilder.a();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adContainer = findViewById(R.id.ads_a_view12);
        bannerAd = new h_2(this);
        bannerAd.setAdUnitId(getString(R.string.view12_banner));

        adContainer.addView(bannerAd);

        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        DisplayMetrics displayMetrics;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics = getResources().getDisplayMetrics();
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
        }

        // The banner width is the screen width in dp, truncated by the int cast. For example, 1080
        // px at density 2.75 gives 392.7, which becomes 392.
        r2.f adSize = r2.f.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        bannerAd.setAdSize(adSize);
        bannerAd.b(adRequest);

        loadNativeAd();

        // Preloads the back-screen ad with unit interstialads_12_m through backCallback, and only
        // while AppSettings.interstitialShown is false.
        if (!AppSettings.interstitialShown) {
            if (backAd == null) {
                if (!AppSettings.interstitialShown) {
                    b3.a_2.b(getApplicationContext(), getResources().getString(R.string.interstialads_12_m), new r2.e_2(new r2.e_2.a_2()), backCallback);
                }
            }
        }

        database = manager.c();

        intentHelper = new IntentHelper(getApplicationContext());

        // On start, blocked notifications open the detailed settings dialog and set
        // waitingForSettings, so onResume re-checks the state when the user returns.
        if (AppSettings.notificationDialogEnabled) {
            notificationsAllowed = IntentHelper.isNotificationAllowed(getApplicationContext());
            if (!notificationsAllowed) {
                intentHelper.showDetailedNotificationSettingsDialog(getApplicationContext(), this);
                waitingForSettings = true;
            }
        }

        // Below Android 6 the flag is set to true outright. From 6 on it is cleared when
        // WRITE_EXTERNAL_STORAGE is not granted and otherwise keeps the value AppSettings starts
        // with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                appSettings.storagePermissionGranted = false;
            }
        } else {
            //when Version is lower than marshmallow
            appSettings.storagePermissionGranted = true;
        }

        webView = findViewById(R.id.view12);

        checkButton = findViewById(R.id.check12);
        labelView = findViewById(R.id.label12);

        progressBar = findViewById(R.id.progressbar_view12);
        progressBar.setVisibility(View.GONE);

        server2Button = findViewById(R.id.server2_check12);
        server3Button = findViewById(R.id.server3_check12);
        server4Button = findViewById(R.id.server4_check12);

        // The extra server buttons stay hidden until their listeners see a real link. The first
        // button is always visible.
        server4Button.setVisibility(View.GONE);
        server2Button.setVisibility(View.GONE);
        server3Button.setVisibility(View.GONE);

        notificationButton = findViewById(R.id.notification_button_12);
        // The notification button's visibility changes only when the dialog feature is enabled and
        // the API level is Android 7 or later; otherwise the layout's own visibility is kept.
        if (AppSettings.notificationDialogEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!notificationsAllowed) {
                notificationButton.setVisibility(View.VISIBLE);
            } else {
                notificationButton.setVisibility(View.GONE);
            }
        }

        notificationButton.setOnClickListener(this);
        server4Button.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        server2Button.setOnClickListener(this);
        server3Button.setOnClickListener(this);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the loaded pages. Pinch zoom works through the built-in
        // controls, while the on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);

        labelListener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {
                // The object from the snapshot's c() becomes the label text. A null value makes
                // toString throw, which is caught and printed, and the label keeps its old text.
                Object data = dataSnapshot.c();
                try {
                    labelText = data.toString();
                    labelView.setText(labelText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };

        infoListener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {
                Object data = dataSnapshot.c();
                try {
                    infoUrl = data.toString();
                    // Loads only a real link that differs from the WebView's current URL and shows
                    // the progress bar, which onPageFinished hides. It then detaches, so later
                    // changes wait for the next onResume. A "No Link" value keeps the listener
                    // attached.
                    if (!infoUrl.equalsIgnoreCase("No Link")) {
                        if (webView.getUrl() == null || !webView.getUrl().equals(infoUrl)) {
                            progressBar.setVisibility(View.VISIBLE);
                            webView.loadUrl(infoUrl);
                            detachListener("HSCNinformation", infoListener);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };

        resultListener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {
                Map valueMap;
                String butname, buttype, reslink, nativeAdUP;

                try {
                    // Each record is read as a map with keys BUTTON_NAME, OPEN, RESULT and
                    // NATIVEAD_UP. A missing key throws on toString and is caught, so the button
                    // is left unchanged.
                    valueMap = ((Map) dataSnapshot.b());
                    butname = valueMap.get("BUTTON_NAME").toString();
                    buttype = valueMap.get("OPEN").toString();
                    reslink = valueMap.get("RESULT").toString();
                    nativeAdUP = valueMap.get("NATIVEAD_UP").toString();

                    applyServerData(reslink, buttype, butname, "HSCNRESULT", nativeAdUP);

                    // With a real link, View12GoOfflineTask is scheduled 3000 ms later and the
                    // listener detaches, so later edits to HSCNRESULT wait for the next onResume.
                    if (!reslink.equalsIgnoreCase("No Link")) {
                        pingTimer = new Timer();
                        pingTimer.schedule(new View12GoOfflineTask(), 3000);
                        detachListener("HSCNRESULT", resultListener);
                    } else {

                        // With "No Link", View12ResultTask is posted with this listener after 3000
                        // ms. A View12NoLinkGoOfflineTask is scheduled on a fresh retryTimer after
                        // the same delay.
                        new Handler().postDelayed(
                                new View12ResultTask(view12.this, resultListener),
                                3000);

                        // Cancelling the previous retryTimer keeps at most one no-link task
                        // pending when updates arrive less than 3 s apart.
                        if (retryTimer != null) retryTimer.cancel();
                        retryTimer = new Timer();
                        retryTimer.schedule(new View12NoLinkGoOfflineTask(), 3000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };

        result1Listener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {
                Map valueMap;
                String butname, buttype, reslink, nativeAdUP;

                try {
                    valueMap = ((Map) dataSnapshot.b());
                    butname = valueMap.get("BUTTON_NAME").toString();
                    buttype = valueMap.get("OPEN").toString();
                    reslink = valueMap.get("RESULT").toString();
                    nativeAdUP = valueMap.get("NATIVEAD_UP").toString();

                    // The second button appears only for a real link. The listener detaches even
                    // after a "No Link" record, so a link published later shows up only after the
                    // next onResume re-attaches it.
                    if (!reslink.equalsIgnoreCase("No Link")) {
                        server2Button.setVisibility(View.VISIBLE);
                    }

                    applyServerData(reslink, buttype, butname, "HSCNRESULTS1", nativeAdUP);
                    detachListener("HSCNRESULTS1", result1Listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };

        result2Listener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {
                Map valueMap;
                String butname, buttype, reslink, nativeAdUP;

                try {
                    valueMap = ((Map) dataSnapshot.b());
                    butname = valueMap.get("BUTTON_NAME").toString();
                    buttype = valueMap.get("OPEN").toString();
                    reslink = valueMap.get("RESULT").toString();
                    nativeAdUP = valueMap.get("NATIVEAD_UP").toString();

                    // Same pattern as the second button, applied to the third button and link3.
                    if (!reslink.equalsIgnoreCase("No Link")) {
                        server3Button.setVisibility(View.VISIBLE);
                    }

                    applyServerData(reslink, buttype, butname, "HSCNRESULTS2", nativeAdUP);
                    detachListener("HSCNRESULTS2", result2Listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };

        result3Listener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {
                Map valueMap;
                String butname, buttype, reslink, nativeAdUP;

                try {
                    valueMap = ((Map) dataSnapshot.b());
                    butname = valueMap.get("BUTTON_NAME").toString();
                    buttype = valueMap.get("OPEN").toString();
                    reslink = valueMap.get("RESULT").toString();
                    nativeAdUP = valueMap.get("NATIVEAD_UP").toString();

                    // Same pattern, applied to the fourth button and link4.
                    if (!reslink.equalsIgnoreCase("No Link")) {
                        server4Button.setVisibility(View.VISIBLE);
                    }

                    applyServerData(reslink, buttype, butname, "HSCNRESULTS3", nativeAdUP);
                    detachListener("HSCNRESULTS3", result3Listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    // http and https links load inside this WebView. Returning true tells the
                    // WebView not to handle the navigation itself.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                    } else if (url.startsWith("intent://")) {
                        try {
                            Intent intent2 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            Intent fallbackIntent = intent2.getPackage() == null ? null : getPackageManager().getLaunchIntentForPackage(intent2.getPackage());
                            if ((fallbackIntent != null) && (fallbackIntent.getPackage() != null)) {
                                if (intent2.getPackage().equalsIgnoreCase(getPackageName())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("clicked_source", "view12");
                                    mFirebaseAnalytics.a("AdsClicked", bundle);

                                    intentHelper.handleAction(getBaseContext(), intent2);
                                    finish();
                                } else {
                                    intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                    // Clearing the component and selector leaves only the action,
                                    // data and categories to choose the target.
                                    intent2.setComponent(null);
                                    intent2.setSelector(null);
                                    startActivity(intent2);
                                }
                            } else {
                                Intent fallbackIntent2 = new Intent();
                                fallbackIntent2.setData(intent2.getData());
                                if (intent2.getAction() != null) {
                                    fallbackIntent2.setAction(intent2.getAction());
                                }
                                startActivity(fallbackIntent2);
                            }
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    } else {
                        // Any other scheme, such as mailto or tel, is handed to the system as
                        // ACTION_VIEW.
                        try {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            // No app handles this scheme; the page stays where it was.
                            Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                // A null URL returns false, so the WebView handles the navigation itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String link, Bitmap favicon) {
                super.onPageStarted(webView, link, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String link) {
                // The progress bar is hidden when each page finishes, including pages reached
                // through links inside the WebView.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(webView, link);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // History and cache are cleared before destroy, because the WebView must not be used once
        // destroyed. The banner is released afterwards.
        resetTimer.cancel();
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Runs the same exit path as back but skips the WebView history, so it closes even
                // when the history has pages.
                showBackAd();
                super.onBackPressed();
                break;
            case R.id.refresh:
                // Starts a new instance and finishes this one. The static links carry over into
                // the new screen.
                startActivity(new Intent(getApplicationContext(), view12.class));
                finish();
                break;

            case R.id.scren:
                loadNativeAd();
                bannerAd.b(new r2.e_2(new r2.e_2.a_2()));

                // On Android 10 and later the screenshot is saved without asking for storage
                // permission. Earlier versions need the flag to be set, or they request
                // WRITE_EXTERNAL_STORAGE with code 1000.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appSettings.storagePermissionGranted = true;
                    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                    Bitmap screenShot = IntentHelper.captureView(rootView);
                    intentHelper.saveScreenshot(screenShot, rootView);
                } else {
                    if (appSettings.storagePermissionGranted) {
                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                        Bitmap screenShot = IntentHelper.captureView(rootView);
                        intentHelper.saveScreenshot(screenShot, rootView);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                appSettings.storagePermissionGranted = false;
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                            }
                        }
                    }
                    break;
                }
                break;

            case R.id.share:
                // Clearing the flag means the next showBackAd attempts the back ad. The share text
                // joins the share string and the share link with a line break.
                AppSettings.interstitialShown = false;

                loadNativeAd();

                Bundle bundle = new Bundle();
                bundle.putString("share_source", "view12_menu");
                mFirebaseAnalytics.a("share", bundle);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share) + " \n" + getResources().getString(R.string.share_main_link));
                startActivity(intent);

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses the banner and cancels both result timers. Each cancel is wrapped so a failure is
        // only printed.
        if (bannerAd != null) {
            bannerAd.c();
        }
        if (pingTimer != null) {
            try {
                pingTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (retryTimer != null) {
            try {
                retryTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // All six listeners are detached here and re-attached to the same objects in onResume, so
        // a pause and resume pair leaves each key with the same listener.
        detachListener("HSNClable", labelListener);
        detachListener("HSCNinformation", infoListener);
        detachListener("HSCNRESULT", resultListener);
        detachListener("HSCNRESULTS1", result1Listener);
        detachListener("HSCNRESULTS2", result2Listener);
        detachListener("HSCNRESULTS3", result3Listener);

        p6.e_2.b().d();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1000 matches the screenshot request. A grant sets the flag and saves the screenshot
        // at once, a denial clears it and shows a toast, and an empty result array changes
        // nothing.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                appSettings.storagePermissionGranted = true;
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap screenShot = IntentHelper.captureView(rootView);
                intentHelper.saveScreenshot(screenShot, rootView);
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                appSettings.storagePermissionGranted = false;
                Toast.makeText(getApplicationContext(), "Permission is Required", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Only runs after a dialog or request set waitingForSettings. The button is hidden when
        // notifications are now allowed, but this path never shows it again.
        if (waitingForSettings) {
            notificationsAllowed = IntentHelper.isNotificationAllowed(this);

            if (notificationsAllowed) {
                notificationButton.setVisibility(View.GONE);
            }
            waitingForSettings = false;
        }

        if (bannerAd != null) {
            bannerAd.d();
        }

        // reconnect to the database before attaching the listeners again
        p6.e_2 manager = p6.e_2.b();
        manager.a();
        v_2 con = manager.c;
        con.h(new y_2(con));
        // Every listener is attached again, including those that detached after a real link, so
        // each one delivers its key's value again after every resume.
        database.c("HSNClable").a(labelListener);
        database.c("HSCNinformation").a(infoListener);
        database.c("HSCNRESULT").a(resultListener);
        database.c("HSCNRESULTS1").a(result1Listener);
        database.c("HSCNRESULTS2").a(result2Listener);
        database.c("HSCNRESULTS3").a(result3Listener);
        super.onResume();
    }
}
