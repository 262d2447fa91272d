/*
 * Shows a web page whose URL arrives in the launching Intent's extras inside a WebView, wraps it
 * with banner, native and interstitial ad requests, and offers menu actions to print the page to
 * PDF, save a screenshot, share the app and reload. onCreate wires everything in a fixed order:
 * reset timer, analytics, AppSettings, the native loader, the banner, adsManager, the first ad
 * loads, then WebView setup and the page load. Per-instance flags live in appsettings, while
 * backAdShown and pdfAdShown are static on AppSettings and so are shared with every other
 * instance. Screenshots on older Android versions go through a permission request with code 1000
 * that onRequestPermissionsResult completes.
 */
package com.velnetra.westresult;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import b4.j90;
import b4.ss;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.p3_2;

import g.i_2;

import h4.h2_2;
import h4.w1_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.handlers.Result12NativeAdListener;
import app.handlers.Result12InterstitialLoader;
import app.handlers.Result12AdLoadedListener;

import app.helper.IntentHelper;

import app.settings.AppSettings;

import r2.h_2;
import r2.m_2;
import r2.s;

import y2.s3_2;

/**
 * Every handler below reads fields that only onCreate assigns, so they assume onCreate has run to
 * the end.
 */
public class result12 extends i_2 {
    public WebView webView;
    public FrameLayout adContainer;
    public ProgressBar progressBar;
    public h_2 bannerAd;
    public Result12InterstitialLoader adsManager;


    public IntentHelper screenshotHelper;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Read once in onCreate for the page URL ("result12") and the keys "desktopM", "viewportM" and
     * "nativeAdUPON12th".
     */
    public Bundle extras;

    //Ads
    public r2.d_2 nativeAdLoader;
    public r2.d_2.a_2 nativeAdLoaderBuilder;
    /**
     * This class never assigns it, so each show path checks it for null and requests a load
     * instead.
     */
    public b3.a_2 interstitialAd;
    /**
     * Both come from extras; when both are true only the viewportM branch in onCreate runs, so the
     * user agent stays unchanged.
     */
    public boolean desktopM = false;
    public boolean viewportM = false;
    public static final int zero = 0;
    /**
     * Set from extras in onCreate and never changed here afterwards; only 0 builds nativeAdLoader,
     * and 1 or more makes loadNativeAd return at once.
     */
    public int nativeAdFlag = zero;


    /**
     * A new instance per activity, so interstitialShown and adPending start fresh each time this
     * screen is created.
     */
    public AppSettings appsettings;
    public Timer resetTimer;

    //onBackPressed method
@Override
    public void onBackPressed() {
    // Back first walks the WebView history; only at its first page does the screen close, after
    // offering the back interstitial.
    if (webView.canGoBack()) {
        webView.goBack();
    } else {
        showBackInterstitial();
        super.onBackPressed();

    }
}

    /**
     * Called from onCreate and from most menu actions; the flag guard is what stops it from using
     * nativeAdLoader when onCreate skipped building it.
     */
    public void loadNativeAd() {
        // Check if a native ad is already loaded or being loaded
        if (nativeAdFlag >= 1) {
            // A native ad is already being displayed or loaded, do not load another ad
            return;
        }


        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());
        nativeAdLoader.a(adRequest);

    }

    public void loadInterstitialAd() {
        // Stops a second request while an ad object is already held.
        if (this.interstitialAd != null) {
            return;
        }
        String adUnitId = getResources().getString(R.string.interstialads_12);
        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        // adsManager is passed as the last argument, so this must run after onCreate assigns it;
        // an earlier call would pass null.
        b3.a_2.b(
                getApplicationContext(),
                adUnitId,
                adRequest,
                this.adsManager
        );
    }

    public void showInterstitialAd() {

        // interstitialShown is set true here and never cleared in this class, so this path shows
        // at most one interstitial per activity instance.
        if (!appsettings.interstitialShown) {
            // Ad has not been shown, show it
            if (interstitialAd != null) {

                interstitialAd.e(this);
                appsettings.interstitialShown = true; // Mark ad as shown
            } else {
                // Interstitial ad not loaded yet, load it
                loadInterstitialAd();
                // adPending is cleared on both branches; nothing here ever sets it true.
                appsettings.adPending = false; // No ad pending until new ad is loaded
            }

        } else {
            // Ad has already been shown, no ad pending
            appsettings.adPending = false;
        }
    }



    //Show Back pressed ads search
    public void showBackInterstitial() {

        // The static flag alternates across back exits: false with an ad ready shows it and sets
        // true, the next exit sees true and resets to false without showing, and the one after
        // shows again. Without a loaded ad it stays false; a null flag leaves everything
        // untouched.
        Boolean backShown = AppSettings.backAdShown;
        if (backShown != null) {
            if (!backShown) {
                if (interstitialAd != null) {
                    // The flag is raised before e(this) runs.
                    AppSettings.backAdShown = true;
                    interstitialAd.e(this);


                } else {

                    AppSettings.backAdShown = false;

                }

            } else {

                AppSettings.backAdShown = false;

            }
        }


    }








    @Override
    public void onCreate(Bundle savedInstanceState) {


        // Run the reset task after 30 seconds; onDestroy cancels it
        resetTimer = new Timer();
        // java.util.Timer runs the task on its own background thread, not the UI thread; 30 * 1000
        // gives 30000 milliseconds.
        resetTimer.schedule(new Result12ResetTask(this), 30 * 1000);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result12);
        //initialize facebook sdk
        AudienceNetworkAds.initialize(this);
        p3_2.e(5);

        m_2.a(this, new ResultAdListener());

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // Record the student class with the analytics client
        h2_2 analyticsClient = firebaseAnalytics.a;
        analyticsClient.b(new w1_2(analyticsClient, null, "Student_class", "12", false));

        extras = getIntent().getExtras();

        // A missing key yields 0, which means the native loader gets built below.
        nativeAdFlag = extras.getInt("nativeAdUPON12th",0);
        //Initialize AppSettings
        appsettings = new AppSettings();

        //Setting interstitialShown to false at the start at the activity
        appsettings.interstitialShown = false;

        // The same helper serves screenshots and in-app intent: links from the WebView.
        screenshotHelper = new IntentHelper(getApplicationContext());

        // Check if the build version is Android 6 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if the WRITE_EXTERNAL_STORAGE permission is granted
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted, set the appropriate state
                appsettings.storagePermissionGranted = false;

            }
        } else {
            // Below Android 6 the permission is granted at install time
            appsettings.storagePermissionGranted = true;

        }

     // With any other flag value nativeAdLoader stays null, which loadNativeAd tolerates only for
     // values of 1 or more.
     if (nativeAdFlag == 0){
            try {
                nativeAdLoaderBuilder = new r2.d_2.a_2(this, getResources().getString(R.string.adm_result12_native_banner_ads));

                nativeAdLoaderBuilder.b(new Result12AdLoadedListener(this));

                s.a_2 adOptionsBuilder = new s.a_2();
                s adOptions = new s(adOptionsBuilder);

                // Pass the native ad options to the loader
                try {
                    // A RemoteException here goes to j90.h with a message and the loader is still
                    // built; the numeric arguments are kept as they stand.
                    nativeAdLoaderBuilder.b.R1(new ss(4, false, -1, false, 1, new s3_2(adOptions), false, 0, 0, false));
                } catch (RemoteException e) {
                    j90.h("Failed to specify native ad options", e);
                }

                // Set the AdListener using Result12NativeAdListener
                Result12NativeAdListener adListener = new Result12NativeAdListener();
                nativeAdLoaderBuilder.c(adListener);

                nativeAdLoader = nativeAdLoaderBuilder.a();


            } catch (Exception e) {
                // Any other failure in the block skips the remaining builder steps, so
                // nativeAdLoader stays null.
                e.printStackTrace();
            }
        }

        progressBar = findViewById(R.id.progressbar_result12);
        progressBar.setVisibility(View.VISIBLE);

        // The banner is added to this container from code rather than declared in the layout.
        adContainer = findViewById(R.id.ads_f_resullt12);

        // Create the banner AdView
        bannerAd = new h_2(this);
        bannerAd.setAdUnitId(getString(R.string.result12_banner_ads));
        adContainer.addView(bannerAd);

        // Load the banner ad using an anchored adaptive banner.
        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        // Set the AdSize based on device version and dimensions
        DisplayMetrics displayMetrics;
        // Older releases read the metrics from the default display; both branches leave physical
        // pixel width and density in displayMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 and above
            displayMetrics = getResources().getDisplayMetrics();
        } else {
            // For older versions
            Display display = getWindowManager().getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
        }

        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // The width is converted to density-independent units and truncated, e.g. 1080 px at
        // density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        r2.f adSize = r2.f.a(this, adWidth);

        // Set the ad size and load the ad
        bannerAd.setAdSize(adSize);
        bannerAd.b(adRequest);

        // Must exist before loadInterstitialAd on the next call, which hands it to b3.a_2.b.
        adsManager = new Result12InterstitialLoader(this);


        //load interstitial ad
        loadInterstitialAd();

        //load native ad
        loadNativeAd();


        // Initialize ActionBar

        C().m(true);

        // The title joins fixed text with the result_year string resource.
        C().r("West Bengal 12th Result " + getString(R.string.result_year));

        // Initialize WebView
        webView = findViewById(R.id.result12);

        // Get extras from Intent
        final String url = extras.getString("result12");
        // A null URL from extras reaches webView.loadUrl at the end of onCreate unchecked.
        desktopM = extras.getBoolean("desktopM", false);
        viewportM = extras.getBoolean("viewportM", false);


        // Configure WebView settings
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the result page; zoom works by pinch because
        // the on-screen controls are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);


        // Set WebViewClient and WebChromeClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner made visible earlier in onCreate, once per finished page load,
                // including reloads.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // Load regular URLs (http/https)
                        view.loadUrl(url);
                    } else if (url.startsWith("intent://")) {

                      /* Handle intent: scheme links here, since the WebView cannot load them itself */

                        try {
                            // Category BROWSABLE is added and component and selector are cleared,
                            // so the parsed link cannot name a specific component and resolves
                            // like any browsable intent.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);

                            // Check if the intent is for your app
                            Intent launchIntent = intent.getPackage() == null ? null : getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                            if (launchIntent != null && launchIntent.getPackage() != null) {
                                // Links naming this app's own package go to
                                // screenshotHelper.handleAction and then close this screen.
                                if (intent.getPackage().equalsIgnoreCase(getPackageName())) {
                                    // Handle intent within your app
                                    screenshotHelper.handleAction(getBaseContext(), intent);
                                    finish();
                                } else {
                                    // Handle intent from another app
                                    startActivity(intent);
                                }
                            } else {
                                // If no compatible app is found, treat it as a URL
                                Intent webIntent = new Intent();
                                webIntent.setData(intent.getData());
                                if (intent.getAction() != null) {
                                    webIntent.setAction(intent.getAction());
                                }
                                startActivity(webIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // If the URL is neither regular nor intent: scheme, try opening it as a regular URL
                        try {
                            // Any other scheme is handed to the system as ACTION_VIEW; when no app
                            // can open it, the user sees an "Error!" toast.
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    return true; // Return true to indicate that the URL has been handled
                } else {
                    // A null URL is left to the WebView's default handling.
                    return false;
                }
            }


        });
        // A plain WebChromeClient is set with no overrides.
        webView.setWebChromeClient(new WebChromeClient());

        // Handle desktop and viewport modes
        if (viewportM) {
            webView.getSettings().setUseWideViewPort(true);
        } else if (desktopM) {
            String webViewUserAgent = webView.getSettings().getUserAgentString();
            try {
                String defaultUserAgentString = webView.getSettings().getUserAgentString();
                // Replaces the first parenthesized block, e.g. "Mozilla/5.0 (Linux; Android 13;
                // wv) ..." becomes "Mozilla/5.0 (X11; Linux x86_64) ..."; with no "(" the
                // substring call throws and the original agent is kept.
                String subStringUserAgent = webView.getSettings().getUserAgentString().substring(defaultUserAgentString.indexOf("("), defaultUserAgentString.indexOf(")") + 1);
                webViewUserAgent = webView.getSettings().getUserAgentString().replace(subStringUserAgent, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set in both outcomes, so the unchanged agent is written back when parsing failed.
            webView.getSettings().setUserAgentString(webViewUserAgent);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        // Load URL into WebView
        webView.loadUrl(url);

    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMenuInflater().inflate(R.menu.option_menu_new_pdf, menu);
        } else {

            getMenuInflater().inflate(R.menu.option_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }







    @Override
    public void onDestroy() {
        // Cancelling the timer drops the reset task if it has not yet run when the screen is
        // destroyed before 30 seconds.
        resetTimer.cancel();
        if (bannerAd != null) {
            bannerAd.a();
        }


        // After destroy the WebView must not be touched, so this comes last before
        // super.onDestroy.
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every case breaks out and still reaches super.onOptionsItemSelected, which decides the
        // returned value.
        switch (item.getItemId()) {

            case R.id.pdf_save:

                // Load native ads
                loadNativeAd();
                Bundle pdfBundle = new Bundle();
                pdfBundle.putString("pdf_source", "result12");
                firebaseAnalytics.a("PDF_Clicked", pdfBundle);


                // Show the interstitial ad if it is ready
                if (!AppSettings.pdfAdShown) {
                    if (interstitialAd != null) {
                        interstitialAd.e(this);
                        AppSettings.pdfAdShown = true;
                    } else {
                        loadInterstitialAd(); // Load the ad first
                        AppSettings.pdfAdShown = false;
                    }
                } else {
                    AppSettings.pdfAdShown = false;
                }

                // Print the page to PDF
                WebView webView = this.webView;
                // Below Lollipop nothing is printed, but analytics, the ad logic and the banner
                // reload still run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                    // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale;
                    // the name goes to the print adapter, while printJobName below names the print
                    // job itself.
                    String jobName = "Result_PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                    String printJobName = getString(R.string.app_name) + " Print Test";

                    try {
                        printManager.print(printJobName, printAdapter, new PrintAttributes.Builder().build());
                    } catch (Exception e) {
                        Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                // Load the banner ad
                r2.e_2.a_2 pdfRequestBuilder = new r2.e_2.a_2();
                r2.e_2 pdfAdRequest = new r2.e_2(pdfRequestBuilder);
                bannerAd.b(pdfAdRequest);

                break;


            // The action bar's up button leaves at once, skipping the WebView history that the
            // Back key walks first.
            case android.R.id.home:
                showBackInterstitial();
                super.onBackPressed();
                break;


            case R.id.scren:

                // Load native ads
                loadNativeAd();

                r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());
                bannerAd.b(adRequest);

                // Reset to false on screenshot
                appsettings.adPending = false;


                //API 29

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appsettings.storagePermissionGranted = true;
                    View view1 = getWindow().getDecorView().findViewById(android.R.id.content);

                    IntentHelper tempHelper = screenshotHelper;
                    Bitmap capturedBitmap = tempHelper.captureView(view1);
                    tempHelper.saveScreenshot(capturedBitmap, view1);

                    showInterstitialAd();
                } else {
                    // API 28 and below

                    if (appsettings.storagePermissionGranted) {

                        // Take screenshot
                        View view1 = getWindow().getDecorView().findViewById(android.R.id.content);

                        IntentHelper tempHelper = screenshotHelper;
                        Bitmap capturedBitmap = tempHelper.captureView(view1);
                        tempHelper.saveScreenshot(capturedBitmap, view1);

                        // Show interstitial ad if it hasn't been shown before
                        showInterstitialAd();

                    } else {
                        // Reached only on Android 6 to 9; if the system reports the permission
                        // already granted, this tap neither captures nor requests.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Permission was not granted, request the permission because
                            // the storagePermissionGranted is false
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                appsettings.storagePermissionGranted = false;
                                // Request code 1000 must match the case in
                                // onRequestPermissionsResult, which performs the deferred capture.
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                            }
                        }
                    }
                }
                break;

            // Shares the app's own link text, not the page being shown.
            case R.id.share:

                // Load native ads
                loadNativeAd();

                Bundle shareBundle = new Bundle();
                shareBundle.putString("share_source", "result12");
                firebaseAnalytics.a("share", shareBundle);


                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = getResources().getString(R.string.app_name);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                String shareTxt = getResources().getString(R.string.share) + " \n";
                String shareApp = getResources().getString(R.string.share_main_link);

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareTxt + shareApp);
                // The send intent is started directly, with no chooser wrapped around it.
                startActivity(sharingIntent);
                break;

            case R.id.refresh:
                // Load native ads
                loadNativeAd();
                // Reset to false on refresh
                appsettings.adPending = false;
                r2.e_2.a_2 d3 = new r2.e_2.a_2();
                r2.e_2 adRequest1 = new r2.e_2(d3);
                bannerAd.b(adRequest1);
                try {
                    // Reloading shows no spinner, because progressBar was hidden after the first
                    // load and is not shown again.
                    this.webView.reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {

        // Both lifecycle hooks guard against a null bannerAd, although onCreate always assigns it.
        if (bannerAd != null) {
            bannerAd.c();
        }
        super.onPause();

    }



    @Override
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.d();
        }
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1000: {
                // An empty result array, for example when the request is interrupted, matches
                // neither branch and leaves the flag as it was.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission was granted, we can save the screenshot
                    appsettings.storagePermissionGranted = true;
                    //take screenshot
                    View view1 = getWindow().getDecorView().findViewById(android.R.id.content);
                    Bitmap capturedBitmap = screenshotHelper.captureView(view1);
                    // The screenshot deferred from the menu tap is taken here, but unlike the menu
                    // path no interstitial follows it.
                    screenshotHelper.saveScreenshot(capturedBitmap, view1);

                    Toast.makeText(getApplicationContext(), "Permission granted",
                            Toast.LENGTH_SHORT).show();

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    appsettings.storagePermissionGranted = false;
                    Toast.makeText(getApplicationContext(), "Permission is Required",
                            Toast.LENGTH_SHORT).show();
                }

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }


}
