/*
 * Runs a results screen that shows a label and an info page in a WebView, plus up to four result
 * buttons whose text, link, open mode and extra value arrive through listeners on six channels
 * (SSCNLabale, SSCNInformation, SSCNRESULT and SSCNRESULTS1 to SSCNRESULTS3). onCreate builds the
 * listeners and onResume attaches them to database, so database must be set in onCreate first.
 * onPause detaches them, and several listeners also detach themselves after their first usable
 * value. applyServerResult copies each channel's values into the static server links and the
 * per-instance type and extra fields, and starts ad loads for open types 3, 4 and 9.
 * handleLinkClick later checks the network, the notification prompt and the share lock before it
 * opens a link in the way the stored type selects.
 */
package com.velnetra.westresult;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.MenuInflater;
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

import app.handlers.ShareClickListener;
import app.handlers.ShareDialogCancelListener;
import app.handlers.ShareDialogShowListener;
import app.handlers.View10AdLoadedListener;
import app.handlers.View10ExitAdLoader;
import app.handlers.View10InterstitialLoader;
import app.handlers.View10CustomTabAdLoader;
import app.handlers.View10ResultTask;
import app.handlers.View10ResultAdLoader;
import app.handlers.View10ShareListener;
import app.handlers.View10NativeAdListener;
import app.handlers.View10GoOfflineTask;
import app.handlers.View10NoLinkGoOfflineTask;

import app.helper.IntentHelper;
import app.helper.ProgressDialogManager;

import app.settings.AppSettings;

import p6.m_2;

import r2.h_2;
import r2.s;

import y2.s3_2;

/**
 * Acts as the click listener for the notification button and all four server buttons; onClick
 * dispatches by view id.
 */
public class view10 extends i_2 implements View.OnClickListener {

    /**
     * Static, so the links outlive this instance and are seen by the next one, for example after
     * the refresh menu item restarts the screen. An empty string means no usable link:
     * applyServerResult stores "" for "No Link", and handleLinkClick shows a toast instead of
     * opening "". The indexes are shifted: server1Link comes from SSCNRESULT and server2Link from
     * SSCNRESULTS1.
     */
    public static String
            server1Link = "",
            server2Link = "",
            server3Link = "",
            server4Link = "";
    public WebView webView;
    /**
     * checkButton belongs to server 1. The other three buttons start hidden and are shown one at a
     * time as the previous server's channel delivers a real link.
     */
    public Button checkButton, server2Button, server3Button, server4Button,
            notificationButton;
    /**
     * handleLinkClick and showExitAd test these for null before use, and each load method returns
     * early when its field is already non-null.
     */
    public b3.a_2
            browserAd,
            customTabAd,
            exitAd,
            resultAd;
    public ProgressBar progressBar;
    public View10ExitAdLoader exitAdListener;
    public View10InterstitialLoader browserAdListener;
    public View10CustomTabAdLoader customTabAdListener;
    public View10ResultAdLoader resultAdListener;
    public TextView labelView;
    public String labelText, infoUrl = "";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public IntentHelper helper;
    public AppSettings state;
    /**
     * Starts true and is re-read only when AppSettings.notificationDialogEnabled is set, so with
     * the dialog disabled the notification gate in handleLinkClick never fires.
     */
    public boolean notificationsAllowed = true;
    public FirebaseAnalytics analytics;
    public p6.b_2 database;
    public View10ShareListener prefsListener;
    /**
     * Each type holds that server's OPEN value as an int and selects the branch in
     * handleLinkClick. Each extra holds NATIVEAD_UP and is passed on as the nativeAdUPON10th
     * intent extra.
     */
    public int server1Type, server2Type, server3Type, server4Type;
    public int server1Extra, server2Extra, server3Extra, server4Extra;
    public Dialog shareDialog;
    public h_2 bannerAd;
    public r2.d_2 nativeAdLoader;
    public FrameLayout adsContainer;
    public r2.d_2.a_2 nativeAdBuilder;
    public m_2 labelListener, infoListener, server1Listener, server2Listener,
            server3Listener, resultListener;
    /**
     * The callback only toasts the Boolean outcome. onClick launches this on TIRAMISU and above,
     * and only when a rationale should be shown.
     */
    public androidx.activity.result.d_2 notificationPermissionLauncher =
            y(isGranted -> {
        if ((Boolean) isGranted) {
            Toast.makeText(getApplicationContext(),"Permission Granted",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(),"Permission Not Granted",
                    Toast.LENGTH_SHORT).show();
        }
    }, new e.c_2());
    /**
     * Set whenever a notification settings dialog is shown, so that the next onResume re-reads the
     * permission once and then clears the flag.
     */
    public boolean notificationPending = false;
    public int shareMode = 1, shareCount = 0;
    /**
     * Used as the text of the share dialog's button. It changes from " Share (2) " to " Share (1)
     * " after the first share that returns RESULT_OK.
     */
    public String shareLabel = " Share (2) ";
    /**
     * Keeps a running count in the "share_no" preference: an OK result adds one and any other
     * result subtracts one, so 0 becomes 1 after a share and drops back to 0 after a later cancel.
     * It uses prefs and prefsEditor, which onCreate assigns only when AppSettings.shareUnlocked is
     * false.
     */
    public androidx.activity.result.d_2 shareLauncher = y(
            result -> {
        if (((androidx.activity.result.a_2) result).q == RESULT_OK) {
            int x = prefs.getInt("share_no",0);
            x++;
            prefsEditor.putInt("share_no",x);
            prefsEditor.apply();
            shareLabel = " Share (1) ";
        } else {
            int x = prefs.getInt("share_no",0);
            x--;
            prefsEditor.putInt("share_no",x);
            prefsEditor.apply();
        }
    }, new e.d_2());
    /**
     * A cancelled Timer cannot schedule again, which is why the result listener builds a new Timer
     * each time instead of reusing one that onPause cancelled.
     */
    public Timer resultTimer, handlerTimer, resetTimer;
    /**
     * Counts how often loadResultInterstitial has shown its progress dialog. Because it only rises
     * from 0 to 1, the dialog appears at most once per instance.
     */
    public int resultAdShown = 0;
    public boolean resultAdPending = false;
    /**
     * Each holds the link that was clicked while its ad was being shown, so it can still be opened
     * once the ad is done. handleLinkClick sets it before showing the ad.
     */
    public String pendingBrowserLink, pendingCustomTabLink, pendingResultLink;
    public int pendingNativeAdUp;

    /**
     * Runs in a fixed order: schedule the reset task, set the layout and start the services,
     * prepare the share preferences, build the ad loaders and size the banner, preload the exit
     * ad, get database, check the notification and storage permissions, bind the views, build the
     * channel listeners and install the WebViewClient. The listeners are only built here;
     * onResume, which runs after onCreate, attaches them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs View10ResetTask once after 30 * 1000 ms = 30 s, on the Timer's own thread rather
        // than the main thread. onDestroy cancels it.
        resetTimer = new Timer();
        resetTimer.schedule(new View10ResetTask(view10.this),30 * 1000);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view10);

        C().p(true);

        p6.e_2 dataManager = p6.e_2.b();

        AudienceNetworkAds.initialize(this);

        p3_2.e(2);

        analytics = FirebaseAnalytics.getInstance(getApplicationContext());

        r2.m_2.a(this, new InitListener());

        // The preference listener and the share count are set up only while sharing is still
        // locked. Once AppSettings.shareUnlocked is true, prefs stays null for this instance.
        if (!AppSettings.shareUnlocked) {

            prefs = getSharedPreferences("shared", MODE_PRIVATE);

            shareCount = prefs.getInt("share_no", 0);

            prefsEditor = prefs.edit();

            prefsListener = new View10ShareListener(this);

            prefs.registerOnSharedPreferenceChangeListener(prefsListener);

        }

        C().r("West Bengal 10th Result " +
                getString(R.string.result_year));
        C().m(true);

        // A new AppSettings per instance, so ready, storagePermissionGranted and adPending reset
        // with each screen. Fields read through the class, such as exitAdShown, shareUnlocked and
        // resultAdHandled, are static and carry over between screens.
        state = new AppSettings();

        state.ready = Boolean.FALSE;

        browserAdListener = new View10InterstitialLoader(this);

        exitAdListener = new View10ExitAdLoader(this);

        resultAdListener = new View10ResultAdLoader(this);

        customTabAdListener = new View10CustomTabAdLoader(this);

        // Any exception while building the native ad loader is caught and printed, so the rest of
        // onCreate still runs.
        try {
            nativeAdBuilder = new r2.d_2.a_2(this, getResources().getString(R.string.adm_view10_native_banner_ads));
            nativeAdBuilder.b(new View10AdLoadedListener(this));

            s videoOptions = new s(new s.a_2());
            // The inner try lets a RemoteException from setting the options only log, so the
            // builder still gets its listeners and is built.
            try {
                nativeAdBuilder.b.R1(new ss(4, false, -1, false, 1, new s3_2(videoOptions), false, 0, 0, false));
            } catch (RemoteException e) {
                j90.h("Failed to specify native ad options", e);
            }

            nativeAdBuilder.c(new View10NativeAdListener());

            nativeAdLoader = nativeAdBuilder.a();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The container in the layout holds bannerAd, which is added from code instead of declared
        // in the layout.
        adsContainer = findViewById(R.id.ads_a_view10);

        /*   Banner ID Initialize Start  */

        bannerAd = new h_2(this);

        bannerAd.setAdUnitId(getString(R.string.view10_banner));

        adsContainer.addView(bannerAd);

        /*    Banner ID Initialize End  */

        /*   Ad Request Start */

        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        r2.f adSize;
        int adWidthPixels = 0;
        float density;

        // The ad width comes from the screen width in pixels. On R and above it is read from the
        // resources' display metrics, and below R from the default display's metrics.
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.R) {

            adWidthPixels = this.getResources().getDisplayMetrics().widthPixels;

            density = this.getResources().getDisplayMetrics().density;

        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();

            Display display = this.getWindowManager().getDefaultDisplay();

            display.getMetrics(outMetrics);

            adWidthPixels = outMetrics.widthPixels;

            density = outMetrics.density;
        }

        // Converts pixels to density-independent units and truncates. For example, 1080 px at
        // density 2.75 gives 392.7, stored as 392, and that width is passed to r2.f.a to get the
        // size set on bannerAd.
        int adWidth = (int) (adWidthPixels / density);

        adSize = r2.f.a(this, adWidth);

        bannerAd.setAdSize(adSize);

        bannerAd.b(adRequest);

        loadNativeAd();

        // The exit ad is preloaded only when it has not been shown yet. exitAdListener receives
        // the load result.
        if (!AppSettings.exitAdShown) {
            if (exitAd == null) {
                b3.a_2.b(getApplicationContext(),
                        getResources().getString(R.string.interstialads_10_m), new r2.e_2(new r2.e_2.a_2()),
                        exitAdListener);
            }
        }

        // database must be assigned here, before onResume, because onResume attaches all six
        // listeners through it.
        database = dataManager.c();

        helper = new IntentHelper(getApplicationContext());

        // If notifications are off at start, the detailed settings dialog opens at once and
        // notificationPending makes onResume re-check the permission when the user returns.
        if (AppSettings.notificationDialogEnabled) {
            notificationsAllowed = IntentHelper.isNotificationAllowed(getApplicationContext());
            if (!notificationsAllowed) {
                helper.showDetailedNotificationSettingsDialog(getApplicationContext(),this);
                notificationPending = true;
            }
        }

        // When granted, storagePermissionGranted keeps the value AppSettings gave it. Below M,
        // storage is granted at install.
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.M) {

            int check = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");

            if (check != PackageManager.PERMISSION_GRANTED) {

                state.storagePermissionGranted = Boolean.FALSE;

            }

        } else {

            state.storagePermissionGranted = Boolean.TRUE;

        }

        webView = findViewById(R.id.view10);
        checkButton = findViewById(R.id.check10);
        labelView = findViewById(R.id.label10);
        progressBar = findViewById(R.id.progressbar_view10);
        progressBar.setVisibility(View.GONE);
        server2Button = findViewById(R.id.server2_check10);
        server3Button = findViewById(R.id.server3_check10);
        server4Button = findViewById(R.id.server4_check10);

        // Servers 2 to 4 stay hidden until server1Listener, server2Listener and server3Listener
        // see a real link on their channels.
        server2Button.setVisibility(View.GONE);
        server4Button.setVisibility(View.GONE);
        server3Button.setVisibility(View.GONE);

        notificationButton = findViewById(R.id.notification_button_10);

        // Visibility is changed only when the dialog is enabled and the device runs N or above;
        // otherwise the button keeps its visibility from the layout.
        if (AppSettings.notificationDialogEnabled && ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.N)) {
            if (!notificationsAllowed) {
                notificationButton.setVisibility(View.VISIBLE);
            } else {
                notificationButton.setVisibility(View.GONE);
            }
        }

        notificationButton.setOnClickListener(this);

        server4Button.setOnClickListener(this);
        server3Button.setOnClickListener(this);
        server2Button.setOnClickListener(this);
        checkButton.setOnClickListener(this);

        // JavaScript is on for the info page. Built-in zoom is enabled while its on-screen
        // controls are hidden, which leaves pinch zoom.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);

        // Reads SSCNRESULTS1, which feeds server 2. All four keys must be present: a missing key
        // throws NullPointerException and a non-numeric OPEN or NATIVEAD_UP throws
        // NumberFormatException in applyServerResult, and either is caught and printed. It
        // detaches itself after the first value it fully handles, even "No Link", so later changes
        // arrive only after onResume attaches it again.
        server1Listener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {

                try {

                    Map map = (Map) dataSnapshot.b();

                    String buttonName = map.get("BUTTON_NAME").toString();
                    String openType = map.get("OPEN").toString();
                    String resultLink = map.get("RESULT").toString();
                    String nativeAdpn = map.get("NATIVEAD_UP").toString();

                    if (!resultLink.equalsIgnoreCase("No Link")) {
                        server2Button.setVisibility(View.VISIBLE);
                    }

                    applyServerResult(view10.this, resultLink, openType, buttonName, "SSCNRESULTS1", nativeAdpn);

                    detachListener("SSCNRESULTS1", server1Listener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };


        // Same handling as server1Listener, but SSCNRESULTS2 feeds server 3 and reveals
        // server3Button when its link is real.
        server2Listener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {

                try {

                    Map map = (Map) dataSnapshot.b();

                    String buttonName = map.get("BUTTON_NAME").toString();
                    String openType = map.get("OPEN").toString();
                    String resultLink = map.get("RESULT").toString();
                    String nativeAdpn = map.get("NATIVEAD_UP").toString();

                    if (!resultLink.equalsIgnoreCase("No Link")) {
                        server3Button.setVisibility(View.VISIBLE);
                    }

                    applyServerResult(view10.this, resultLink, openType, buttonName, "SSCNRESULTS2", nativeAdpn);

                    detachListener("SSCNRESULTS2", server2Listener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b() {

            }
        };


        // Loads the info URL only when it is not "No Link" and differs from the page already
        // shown, which avoids reloading the same page on repeated values. The progress bar shown
        // here is hidden by onPageFinished. It detaches only after starting a load, so a "No Link"
        // value keeps it listening for a later real URL. A null value throws and is caught.
        infoListener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {

                Object value = dataSnapshot.c();

                try {

                    infoUrl = value.toString();

                    if (!infoUrl.equalsIgnoreCase("No Link")
                            && (webView.getUrl() == null || !webView.getUrl().equals(infoUrl))) {

                        progressBar.setVisibility(View.VISIBLE);
                        webView.loadUrl(infoUrl);

                        detachListener("SSCNInformation", infoListener);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void b() {

            }
        };

        // Unlike the other listeners it never detaches itself, so each new value on SSCNLabale
        // updates the label until onPause.
        labelListener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {

                Object value = dataSnapshot.c();

                try {

                    labelText = value.toString();

                    labelView.setText(labelText);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void b() {

            }
        };


        // Same handling as server1Listener, but SSCNRESULTS3 feeds server 4 and reveals
        // server4Button when its link is real.
        server3Listener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {

                try {

                    Map map = (Map) dataSnapshot.b();

                    String buttonName = map.get("BUTTON_NAME").toString();
                    String openType = map.get("OPEN").toString();
                    String resultLink = map.get("RESULT").toString();
                    String nativeAdpn = map.get("NATIVEAD_UP").toString();

                    if (!resultLink.equalsIgnoreCase("No Link")) {
                        server4Button.setVisibility(View.VISIBLE);
                    }

                    applyServerResult(view10.this, resultLink, openType, buttonName, "SSCNRESULTS3", nativeAdpn);

                    detachListener("SSCNRESULTS3", server3Listener);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void b() {

            }
        };

        // Handles SSCNRESULT. The result is applied before the timers are set up. A real link
        // schedules View10GoOfflineTask after 3 s. "No Link" posts View10ResultTask on a Handler
        // bound to the calling thread's looper and schedules View10NoLinkGoOfflineTask, both after 3 s.
        resultListener = new m_2() {
            @Override
            public void a(xz dataSnapshot) {

                try {

                    Map map = (Map) dataSnapshot.b();

                    String buttonName = map.get("BUTTON_NAME").toString();
                    String openType = map.get("OPEN").toString();
                    String resultLink = map.get("RESULT").toString();
                    String nativeAdpn = map.get("NATIVEAD_UP").toString();


                    applyServerResult(view10.this, resultLink, openType, buttonName, "SSCNRESULT", nativeAdpn);


                    // Only the real-link branch detaches. With "No Link" the listener stays
                    // attached, and View10ResultTask receives it after the delay.
                    if (!resultLink.equalsIgnoreCase("No Link")) {

                        resultTimer = new Timer();
                        resultTimer.schedule(new View10GoOfflineTask(), 3000L);

                        detachListener("SSCNRESULT", resultListener);

                    } else {

                        Handler handler = new Handler();

                        handler.postDelayed(new View10ResultTask(view10.this,resultListener), 3000);

                        // Cancelling the previous timer first stops repeated "No Link" values from
                        // stacking several pending offline tasks.
                        if (handlerTimer != null) handlerTimer.cancel();
                        handlerTimer = new Timer();
                        handlerTimer.schedule(new View10NoLinkGoOfflineTask(), 3000L);
                    }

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
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar that infoListener shows before each load.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (null != url) {

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {

                        if (url.startsWith("intent://")) {

                            try {

                                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                                // Adding BROWSABLE and clearing the component and selector means
                                // the parsed intent resolves only by its action, data and package,
                                // never straight to a named component.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);

                                PackageManager packageManager = getPackageManager();

                                // A launch intent is looked up only when the link names a package.
                                // With no package, browserIntent stays null and the fallback below
                                // runs.
                                Intent browserIntent = intent.getPackage() == null ? null : packageManager.getLaunchIntentForPackage(intent.getPackage());

                                if (browserIntent != null && browserIntent.getPackage() != null) {

                                    // When the link points at this app, the click is logged as
                                    // AdsClicked with clicked_source "view10", the intent goes to
                                    // helper.handleAction, and this screen finishes.
                                    if (intent.getPackage().equalsIgnoreCase(getPackageName())) {

                                        Bundle params = new Bundle();

                                        params.putString("clicked_source", "view10");

                                        analytics.a("AdsClicked", params);

                                        helper.handleAction(getBaseContext(), intent);

                                        finish();

                                    } else {
                                        // An ActivityNotFoundException here is caught by the outer
                                        // catch, and the method still returns true further down.
                                        startActivity(intent);
                                    }

                                } else {

                                    // Used when the link names no package or the package has
                                    // no launch intent. It keeps only the data and action of the
                                    // parsed intent.
                                    Intent browserIntent1 = new Intent();

                                    browserIntent1.setData(intent.getData());

                                    if (intent.getAction() != null) {
                                        browserIntent1.setAction(intent.getAction());
                                    }

                                    startActivity(browserIntent1);
                                }

                                return true;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                            try {
                                view.getContext().startActivity(i);
                            } catch (Exception e) {
                                // No app handles this scheme; the page stays where it was.
                                Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {

                        // Loading the URL here and returning true keeps web navigation inside this
                        // WebView instead of opening another app.
                        view.loadUrl(url);
                    }

                    return true;


                } else {
                    return false;
                }
            }
        });

    }


    /**
     * Calls bannerAd.c(), cancels both timers so no pending offline task fires while the screen is
     * away, detaches all six listeners and calls dataManager.d(). onResume undoes each step in
     * turn.
     */
    @Override
    protected void onPause() {

        if (bannerAd != null) {
            bannerAd.c();
        }

        if (handlerTimer != null) {
            try {
                handlerTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resultTimer != null) {
            try {
                resultTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        detachListener("SSCNLabale", labelListener);
        detachListener("SSCNInformation", infoListener);
        detachListener("SSCNRESULT", resultListener);
        detachListener("SSCNRESULTS1", server1Listener);
        detachListener("SSCNRESULTS2", server2Listener);
        detachListener("SSCNRESULTS3", server3Listener);

        p6.e_2 dataManager = p6.e_2.b();
        dataManager.d();

        super.onPause();
    }


    /**
     * Re-checks the notification permission once after a settings dialog and hides the button if
     * it is now allowed. It then calls bannerAd.d(), calls dataManager.a() and connection.h, and
     * attaches all six listeners. onPause detaches them every time, so each resume starts with
     * fresh registrations, and the self-detaching listeners come back too.
     */
    @Override
    protected void onResume() {

        if (notificationPending) {
            notificationsAllowed = IntentHelper.isNotificationAllowed(this);
            if (notificationsAllowed) {
                notificationButton.setVisibility(View.GONE);
            }
            notificationPending = false;
        }

        if (bannerAd != null) {
            bannerAd.d();
        }

        p6.e_2 dataManager = p6.e_2.b();
        dataManager.a();

        u6.v_2 connection = dataManager.c;
        connection.h(new u6.y_2(connection));

        database.c("SSCNLabale").a(labelListener);
        database.c("SSCNInformation").a(infoListener);
        database.c("SSCNRESULT").a(resultListener);
        database.c("SSCNRESULTS1").a(server1Listener);
        database.c("SSCNRESULTS2").a(server2Listener);
        database.c("SSCNRESULTS3").a(server3Listener);

        super.onResume();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * resetTimer is cancelled so View10ResetTask cannot run after the screen is gone. After
     * destroy the WebView must not be used again.
     */
    @Override
    protected void onDestroy() {
        resetTimer.cancel();
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();

        if (bannerAd!=null) {
            bannerAd.a();
        }

        super.onDestroy();
    }

    /**
     * Back first walks the WebView's history. Only with no history left does it try the exit ad
     * and then let the activity close.
     */
    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            showExitAd();
            super.onBackPressed();
        }
    }

    /**
     * refresh starts a fresh copy of this screen and finishes this one. share resets the exit-ad
     * flag, logs the share and sends the app link as plain text. scren reloads the ads and saves a
     * screenshot, asking for storage permission where needed. home behaves like back with no
     * WebView history.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case R.id.refresh:
                startActivity(new Intent(getApplicationContext(), view10.class));
                finish();
                break;


            case R.id.share:
                // Resetting exitAdShown to FALSE lets showExitAd try the exit ad on the next back
                // press.
                AppSettings.exitAdShown = Boolean.FALSE;

                loadNativeAd();

                Bundle bundle = new Bundle();
                bundle.putString("share_source", "view10_menu");
                analytics.a("share",bundle);

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share) + " "  + "\n" + getResources().getString(R.string.share_main_link));

                startActivity(sharingIntent);

                break;


            case R.id.scren:

                loadNativeAd();

                r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

                bannerAd.b(adRequest);

                // On Q and above, the permission check is skipped and storagePermissionGranted is
                // forced TRUE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    state.storagePermissionGranted = Boolean.TRUE;

                    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

                    Bitmap bitmap = IntentHelper.captureView(rootView);

                    helper.saveScreenshot(bitmap, rootView);

                } else {

                    if (state.storagePermissionGranted) {

                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

                        Bitmap bitmap = IntentHelper.captureView(rootView);

                        helper.saveScreenshot(bitmap, rootView);

                    } else {

                        // This branch is reached only on M through P: below M, onCreate set
                        // storagePermissionGranted to TRUE, and Q and above took the branch above.
                        // Request code 1000 is the one onRequestPermissionsResult handles.
                        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.M) {

                            int check = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");

                            if (check != PackageManager.PERMISSION_GRANTED) {

                                state.storagePermissionGranted = Boolean.FALSE;

                                String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};

                                requestPermissions(perms, 1000);
                            }

                        }

                    }

                }

                break;

            case android.R.id.home:
                showExitAd();
                super.onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Completes the screenshot from the scren menu item when the user grants storage permission.
     * Only request code 1000 is handled, and a denial leaves storagePermissionGranted FALSE so the
     * next scren click asks again.
     */
    public void onRequestPermissionsResult(int requestCode, final String permissions[], int[] grantResults) {

        switch (requestCode) {

            case 1000: {

                // An empty grantResults, from a cancelled request, leaves storagePermissionGranted
                // unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    state.storagePermissionGranted = Boolean.TRUE;

                    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

                    Bitmap bitmap = IntentHelper.captureView(rootView);

                    helper.saveScreenshot(bitmap, rootView);

                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    state.storagePermissionGranted = Boolean.FALSE;

                    Toast.makeText(getApplicationContext(), "Permission is Required", Toast.LENGTH_SHORT).show();

                }
                break;
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The notification button sets notificationPending so onResume re-checks after the user
     * returns. On TIRAMISU and above it uses the runtime prompt only when a rationale should be
     * shown and otherwise opens the settings dialog. On N through S it always opens the dialog,
     * and below N it only sets the flag. Each server button passes its stored link, type and extra
     * to handleLinkClick.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.notification_button_10:
                if (AppSettings.notificationDialogEnabled) {
                    notificationPending = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                        if (showRationale) {
                            notificationPermissionLauncher
                                    .f(Manifest.permission.POST_NOTIFICATIONS);
                        } else {
                            helper.showNotificationSettingsDialog(getApplicationContext(),this);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        helper.showNotificationSettingsDialog(getApplicationContext(),this);
                    }
                }
                break;

            case R.id.check10:
                handleLinkClick(server1Link, server1Type, server1Extra);
                break;

            case R.id.server2_check10:
                handleLinkClick(server2Link, server2Type, server2Extra);
                break;

            case R.id.server3_check10:
                handleLinkClick(server3Link, server3Type, server3Extra);
                break;

            case R.id.server4_check10:
                handleLinkClick(server4Link, server4Type, server4Extra);
                break;

        }

    }

    /**
     * Static, and writes into the given activity. Channels map to servers one step apart:
     * SSCNRESULT fills server 1 and SSCNRESULTS1 to SSCNRESULTS3 fill servers 2 to 4. It starts
     * the load that the open type needs, so an ad can be ready by the time of the click. For
     * example, OPEN "9" with RESULT "No Link" stores server1Link as "" and type 9, and still calls
     * loadResultInterstitial. A non-numeric OPEN or NATIVEAD_UP throws NumberFormatException to
     * the calling listener.
     */
    public static void applyServerResult(view10 activity, String link, String openType, String buttonName, String channel, String nativeAdUp) {

        switch (channel) {

            case "SSCNRESULT":
                // The button text is set before parsing here, so a bad OPEN still changes server
                // 1's text. In the three cases below, the type is parsed first, so a bad value
                // leaves the button text unchanged.
                activity.checkButton.setText(buttonName);
                activity.server1Type = Integer.parseInt(openType);
                if (!link.equalsIgnoreCase("No Link")) {
                    server1Link = link;
                } else {
                    server1Link = "";
                }
                activity.server1Extra = Integer.parseInt(nativeAdUp);
                switch (activity.server1Type) {
                    case 3:
                        activity.loadBrowserInterstitial();
                        break;
                    case 4:
                        activity.loadSecondBrowserInterstitial();
                        break;
                    case 9:
                        activity.loadResultInterstitial();
                        break;
                }
                break;

            case "SSCNRESULTS1":
                activity.server2Type = Integer.parseInt(openType);
                activity.server2Button.setText(buttonName);
                if (!link.equalsIgnoreCase("No Link")) {
                    server2Link = link;
                } else {
                    server2Link = "";
                }
                activity.server2Extra = Integer.parseInt(nativeAdUp);
                switch (activity.server2Type) {
                    case 3:
                        activity.loadBrowserInterstitial();
                        break;
                    case 4:
                        activity.loadSecondBrowserInterstitial();
                        break;
                    case 9:
                        activity.loadResultInterstitial();
                        break;
                }
                break;

            case "SSCNRESULTS2":
                activity.server3Type = Integer.parseInt(openType);
                activity.server3Button.setText(buttonName);
                if (!link.equalsIgnoreCase("No Link")) {
                    server3Link = link;
                } else {
                    server3Link = "";
                }
                activity.server3Extra = Integer.parseInt(nativeAdUp);
                switch (activity.server3Type) {
                    case 3:
                        activity.loadBrowserInterstitial();
                        break;
                    case 4:
                        activity.loadSecondBrowserInterstitial();
                        break;
                    case 9:
                        activity.loadResultInterstitial();
                        break;
                }
                break;


            case "SSCNRESULTS3":
                activity.server4Type = Integer.parseInt(openType);
                activity.server4Button.setText(buttonName);
                if (!link.equalsIgnoreCase("No Link")) {
                    server4Link = link;
                } else {
                    server4Link = "";
                }
                activity.server4Extra = Integer.parseInt(nativeAdUp);
                switch (activity.server4Type) {
                    case 3:
                        activity.loadBrowserInterstitial();
                        break;
                    case 4:
                        activity.loadSecondBrowserInterstitial();
                        break;
                    case 9:
                        activity.loadResultInterstitial();
                        break;
                }
                break;
        }
    }

    /**
     * Hands browserAdListener to the load; handleLinkClick's type 3 branch uses browserAd.
     */
    public final void loadBrowserInterstitial() {
        // Check if already loaded
        if (browserAd!=null) return;

        b3.a_2.b(
                getApplicationContext(),
                getResources().getString(R.string.interstialads_10_browser),
                new r2.e_2(new r2.e_2.a_2()),
                browserAdListener
        );
    }

    /**
     * Uses the same ad unit as loadBrowserInterstitial but a separate listener and field, so type
     * 3 and type 4 ads load and show independently. The progress dialog appears only when ads are
     * enabled and some server's extra is 3, yet the load request is sent in either case.
     */
    public final void loadSecondBrowserInterstitial() {
        // Check if already loaded
        if (customTabAd!=null) return;
        if(!AppSettings.adsDisabled) {
            if (server1Extra == 3 || server2Extra == 3
                    || server3Extra == 3 || server4Extra == 3) {
                ProgressDialogManager.getInstance().showProgress(this);
            }
        }

        b3.a_2.b(
                getApplicationContext(),
                getResources().getString(R.string.interstialads_10_browser),
                new r2.e_2(new r2.e_2.a_2()),
                customTabAdListener
        );
    }


    /**
     * Each call sends a new request through nativeAdLoader. onCreate calls it, and so do the share
     * and scren menu items.
     */
    public final void loadNativeAd() {
        nativeAdLoader.a(new r2.e_2(new r2.e_2.a_2()));
    }

    /**
     * The progress dialog needs ads enabled, some server typed 9, and resultAdShown still 0, so it
     * shows at most once per instance. The load is requested even when ads are disabled.
     */
    public final void loadResultInterstitial() {
        // Check if already loaded
        if (resultAd!=null) return;
        if(!AppSettings.adsDisabled) {
            if (server1Type == 9 || server2Type == 9
                    || server3Type == 9 || server4Type == 9) {
                if (resultAdShown == 0) {
                    ProgressDialogManager.getInstance().showProgress(this);
                    resultAdShown++;
                }
            }
        }
        b3.a_2.b(
                getApplicationContext(),
                getResources().getString(R.string.interstialads_10_res),
                new r2.e_2(new r2.e_2.a_2()),
                resultAdListener
        );
    }

    /**
     * Builds a Custom Tabs intent by hand from the protocol's extra keys. The session key must be
     * present, even with a null binder, for a browser to treat the intent as a custom tab. The tab
     * is pinned to Chrome when that package is installed. Only ActivityNotFoundException falls
     * back to openInBrowser; any other exception propagates to the caller.
     */
    public final void openCustomTab(String link) {
        try {

            Intent customBuilder=new Intent(Intent.ACTION_VIEW);
            customBuilder.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
            // The OR forces a fully opaque alpha. For example, 0x3F51B5 becomes 0xFF3F51B5.
            int color = 0xFF000000 | b0.a_2.b(getApplicationContext(),R.color.colorPrimary);
            Bundle colorBundle = new Bundle();
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            customBuilder.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM",true);
            if (!customBuilder.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle postMessageExtras= new Bundle();
                postMessageExtras.putBinder("android.support.customtabs.extra.SESSION",null);
                customBuilder.putExtras(postMessageExtras);
            }
            customBuilder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle extras= new Bundle();
            customBuilder.putExtras(extras);
            customBuilder.putExtras(colorBundle);
            customBuilder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
            o.c_2 customTabsIntent = new o.c_2(customBuilder);

            if(IntentHelper.isPackageInstalled(getApplicationContext(),"com.android.chrome")) {
                customTabsIntent.a.setPackage("com.android.chrome");
            }
            customTabsIntent.a(this, Uri.parse(link));

        } catch (ActivityNotFoundException e) {
            openInBrowser(link);
            e.printStackTrace();
        }
    }

    /**
     * Opens result10 with the link and the extra. The type 9 paths in handleLinkClick use it, and
     * the extra comes from that server's NATIVEAD_UP.
     */
    public final void openResultActivity(int extra, String link) {
        Intent intent = new Intent(getApplicationContext(), result10.class);
        intent.putExtra("result10", link);
        intent.putExtra("nativeAdUPON10th", extra);
        startActivity(intent);
    }

    /**
     * Any failure to start the view intent, such as no handler for the URL, only shows a toast.
     */
    public final void openInBrowser(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The counterpart of the registration in onResume. onPause calls it for all six channels, and
     * several listeners call it on themselves.
     */
    public final void detachListener(String channel, m_2 listener) {
        database.c(channel).b(listener);
    }

    /**
     * Checks in order: network, notification prompt, share lock, empty link, then open type. The
     * notification check alternates through the static notificationRequested flag: the first click
     * shows the dialog and returns, the second clears the flag and goes on, and the third shows
     * the dialog again. While sharing is locked, every click only shows the share dialog and
     * returns.
     */
    public final void handleLinkClick(String link, int openType, int nativeAdUp) {

        boolean status = IntentHelper.hasNetworkConnection(getApplicationContext());

        if (status) {

            if (AppSettings.notificationDialogEnabled && !notificationsAllowed) {
                if (!AppSettings.notificationRequested) {
                    helper.showDetailedNotificationSettingsDialog(getApplicationContext(),this);
                    AppSettings.notificationRequested = true;
                    notificationPending = true;
                    return;
                } else {
                    AppSettings.notificationRequested = false;
                }
            }


            if (AppSettings.shareEnabled && !AppSettings.shareUnlocked) {

                if (AppSettings.shareEnabled && !AppSettings.shareUnlocked) {

                    shareDialog = new Dialog(this);

                    shareDialog.setContentView(R.layout.sh_a_dialog);

                    shareDialog.setCancelable(true);

                    Button button = shareDialog.findViewById(R.id.button);

                    button.setText(shareLabel);

                    button.setOnClickListener(new ShareClickListener(this));

                    shareDialog.setOnShowListener(new ShareDialogShowListener(this));

                    shareDialog.setOnCancelListener(new ShareDialogCancelListener(this));

                    shareDialog.show();

                }
                return;
            }

            // An empty link means the server's channel sent "No Link" or has not delivered a value
            // yet.
            if (link.equals("")) {
                Toast.makeText(getApplicationContext(), "The Link Will Be Activate when result declared", Toast.LENGTH_SHORT).show();

            } else {

                // Types 0, 7 and 8 all open result10 and differ only in the viewportM or desktopM
                // flag. Type 1 uses the browser, 2 a custom tab, 5 the games screen, and 3, 4 and
                // 9 first try an ad. Any other value, such as 6, opens nothing.
                switch (openType) {

                    case 0:
                        Intent intent = new Intent(getApplicationContext(), result10.class);
                        intent.putExtra("result10", link);
                        intent.putExtra("nativeAdUPON10th", nativeAdUp);
                        startActivity(intent);
                        break;

                    case 1:
                        openInBrowser(link);
                        break;

                    case 7:
                        intent = new Intent(getApplicationContext(), result10.class);
                        intent.putExtra("result10", link);
                        intent.putExtra("nativeAdUPON10th", nativeAdUp);
                        intent.putExtra("viewportM", true);
                        startActivity(intent);
                        break;

                    case 8:
                        intent = new Intent(getApplicationContext(), result10.class);
                        intent.putExtra("result10", link);
                        intent.putExtra("nativeAdUPON10th", nativeAdUp);
                        intent.putExtra("desktopM", true);
                        startActivity(intent);
                        break;

                    case 2:
                        openCustomTab(link);
                        break;

                    // state.adPending alternates per click. With the ad loaded, the click shows
                    // it, keeps the link in pendingBrowserLink and sets pending; the next click
                    // clears pending and opens the browser directly. With no ad loaded, it asks
                    // for one and opens the link at once, so the click is never lost.
                    case 3:
                        if (!state.adPending) {
                            if (browserAd != null) {
                                pendingBrowserLink = link;
                                browserAd.e(this);
                                state.adPending = Boolean.TRUE;
                            } else {
                                loadBrowserInterstitial();
                                openInBrowser(link);
                            }
                        } else {
                            state.adPending = Boolean.FALSE;
                            openInBrowser(link);
                        }
                        break;

                    // Same alternation as type 3, using customTabAd, pendingCustomTabLink and a
                    // custom tab. It shares state.adPending with type 3, so a type 3 ad also makes
                    // the next type 4 click skip its ad.
                    case 4:
                        if (!state.adPending) {
                            if (customTabAd != null) {
                                pendingCustomTabLink = link;
                                customTabAd.e(this);
                                state.adPending = Boolean.TRUE;
                            } else {
                                loadSecondBrowserInterstitial();
                                openCustomTab(link);
                            }
                        } else {
                            state.adPending = Boolean.FALSE;
                            openCustomTab(link);
                        }
                        break;

                    case 5:
                        intent = new Intent(getApplicationContext(), ActivityGames.class);
                        intent.putExtra("gamesTG", link);
                        startActivity(intent);
                        break;

                    // Alternates through the static AppSettings.resultAdHandled, so the skip
                    // carries over to other screens that read it. With the ad loaded, the link and
                    // extra are kept for after the ad; otherwise the exit-ad flag is reset, a load
                    // is requested and result10 opens at once.
                    case 9:
                        if(!AppSettings.resultAdHandled) {
                            if (resultAd != null) {
                                resultAd.e(this);
                                resultAdPending = true;
                                pendingResultLink = link;
                                pendingNativeAdUp = nativeAdUp;
                                AppSettings.resultAdHandled = Boolean.TRUE;
                            } else {
                                AppSettings.exitAdShown = Boolean.FALSE;
                                loadResultInterstitial();
                                openResultActivity(nativeAdUp, link);
                            }
                        } else {
                            AppSettings.resultAdHandled = Boolean.FALSE;
                            openResultActivity(nativeAdUp, link);
                        }
                        break;
                }
            }

        } else {
            // With no network, no gate runs and nothing opens; only the toast shows.
            Toast.makeText(getApplicationContext(), "Please connect Network", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs backScreenInterstitialAdEnabled and a non-null exitAdShown. exitAdShown alternates:
     * FALSE with exitAd loaded shows the ad and sets TRUE, and the next call resets it to FALSE
     * without showing, so the ad appears at most on every other exit. When exitAd is not loaded
     * the flag stays FALSE, and the next exit tries again.
     */
    public final void showExitAd() {
        if (AppSettings.backScreenInterstitialAdEnabled) {
            if (AppSettings.exitAdShown != null) {
                if (!AppSettings.exitAdShown) {
                    if (exitAd != null) {
                        AppSettings.exitAdShown = Boolean.TRUE;
                        exitAd.e(this);
                    } else {
                        AppSettings.exitAdShown = Boolean.FALSE;
                    }
                } else {
                    AppSettings.exitAdShown = Boolean.FALSE;
                }
            }
        }
    }


}
