/*
 * Shows the page whose URL arrives in the "infotag" intent extra in a JavaScript-enabled WebView,
 * with a banner sized to the screen, a native ad and an interstitial. onCreate builds every ad
 * object and the WebView in order, and the menu handlers reuse them to refresh, share or capture a
 * screenshot. Interstitial display depends on flags in one AppSettings instance: screenshotAdShown
 * limits the screenshot ad to one showing, and backAdShown controls the ad shown when leaving.
 * Below Android Q a screenshot needs the storage permission, which is requested with code 1000 and
 * finished in onRequestPermissionsResult.
 */
package com.velnetra.westresult;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.handlers.InfoNativeAdListener;
import app.handlers.InfoInterstitialLoader;
import app.handlers.InfoNativeLoader;
import app.helper.IntentHelper;

import b4.j90;
import b4.ss;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.p3_2;

import g.i_2;

import java.util.Timer;

import app.settings.AppSettings;

import r2.h_2;
import r2.m_2;
import r2.s;

import y2.s3_2;

public class info extends i_2 {

    /**
     * Intent extras read once in onCreate; their "infotag" string is the page URL.
     */
    public Bundle extras;

    /**
     * A new instance is made in each onCreate, so the ad and permission flags reset whenever the
     * activity is recreated.
     */
    public AppSettings adFlags;

    public FrameLayout bannerContainer;
    public h_2 bannerAd;

    /**
     * Only read in the code here; loadInterstitialAd skips loading while it is non-null.
     */
    public b3.a_2 interstitialAd;
    /**
     * Callback passed to every interstitial load, so it must exist before loadInterstitialAd runs.
     */
    public InfoInterstitialLoader adLoader;
    public r2.d_2.a_2 nativeAdBuilder;
    /**
     * Built in onCreate from nativeAdBuilder; it stays null if that build throws.
     */
    public r2.d_2 nativeAd;

    public ProgressBar progressBar;

    public final void loadNativeAd(){
        // Each call hands nativeAd a new default request; onCreate and the refresh, share and
        // screenshot menu items call this.
        nativeAd.a(new r2.e_2(new r2.e_2.a_2()));
    }

    public final void loadInterstitialAd(){
        // An interstitial already held is kept, so repeated calls never stack loads.
        if (interstitialAd != null) return;
        Context context = getApplicationContext();
        final String adUnitId = getResources().getString(R.string.info_interstitial_ads);
        final r2.e_2.a_2 builder = new r2.e_2.a_2();
        // Starts a load for the info_interstitial_ads unit with a default request; the result
        // reaches adLoader, not this method.
        b3.a_2.b(context,
                adUnitId,
                new r2.e_2(builder),
                adLoader);
    }

    public final void showInterstitialAd(){
        // screenshotAdShown starts FALSE in onCreate and turns TRUE once shown, so at most one
        // screenshot ad appears per activity instance.
        if (!(adFlags.screenshotAdShown)){
            if (interstitialAd != null){
                interstitialAd.e(this);
                adFlags.screenshotAdShown = Boolean.TRUE;
            }
            else {
                loadInterstitialAd();
                // Resetting backAdShown to FALSE here re-arms the ad that onBackPressed shows when
                // leaving.
                adFlags.backAdShown = Boolean.FALSE;
            }
        }
    }

    /**
     * Turns the content view into a Bitmap and saves it; used by the screenshot menu item and the
     * permission callback.
     */
    public IntentHelper screenshotSaver;

    public WebView webView;

    @Override
    public final void onBackPressed() {
        Boolean boolAdCheck = adFlags.backAdShown;
        // Back first steps through the WebView history; the activity is left only when no page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            // A null backAdShown skips the ad entirely; only an explicit FALSE lets it show, and
            // it then turns TRUE so the ad is not repeated.
            if (boolAdCheck!= null && !boolAdCheck) {
                if (interstitialAd != null) {
                    interstitialAd.e(this);
                    adFlags.backAdShown = Boolean.TRUE;
                } else {
                    adFlags.backAdShown = Boolean.FALSE;
                }
            }
            // Runs after the ad call in either case, so the activity closes whether or not an ad
            // was held.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Run the scheduled task after 30 seconds
        new Timer().schedule(new InfoResetTask(this),30000);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Audience Network Initialize
        AudienceNetworkAds.initialize(this);

        // Initialize ads
        m_2.a(this, new InfoAdListener());

        // Set Title
        C().r("West Bengal Board news");

        // Get intent extras
        extras = getIntent().getExtras();

        // Ad Cases
        adFlags = new AppSettings();
        // Starting FALSE lets showInterstitialAd show one ad after the first screenshot.
        adFlags.screenshotAdShown = Boolean.FALSE;

        // Initialize Banner Ad
        p3_2.e(6);
        bannerContainer = findViewById(R.id.ads_f_info);
        bannerAd = new h_2(getApplicationContext());
        bannerAd.setAdUnitId(getResources().getString(R.string.info_banner_ads));
        bannerContainer.addView(bannerAd);

        final r2.e_2.a_2 bannerAdRequestBuilder = new r2.e_2.a_2();
        final r2.e_2 bannerAdRequest = new r2.e_2(bannerAdRequestBuilder);

        final int adWidth;

        // Both branches divide pixels by density to get the width in dp, e.g. 1080 px at density
        // 2.75 gives 392.7, truncated to 392; only the way the metrics are read differs by API
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            adWidth = (int) (widthPixels / density);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            adWidth = (int) (widthPixels / density);
        }

        // The dp width from above becomes the banner size, so the banner spans the screen.
        r2.f size = r2.f.a(this, adWidth);

        bannerAd.setAdSize(size);
        bannerAd.b(bannerAdRequest);
        progressBar = findViewById(R.id.progressbar_info);
        // Shown while the first page loads; the WebViewClient below hides it when a page finishes.
        progressBar.setVisibility(View.VISIBLE);

        screenshotSaver = new IntentHelper(getApplicationContext());
        // Below M the permission is granted at install time, so the flag is TRUE; from M on it is
        // set only to FALSE, and only when the runtime check fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                adFlags.storagePermissionGranted = Boolean.FALSE;
            }
        } else {
            adFlags.storagePermissionGranted = Boolean.TRUE;
        }

        try {
            nativeAdBuilder = new r2.d_2.a_2(this, getResources().getString(R.string.adm_info_native_banner_ads));
            nativeAdBuilder.b(new InfoNativeLoader(this));

            final s.a_2 nativeoptions = new s.a_2();
            s finalnativeoptions = new s(nativeoptions);
            try {
                // A RemoteException from setting options is only logged, so the builder still goes
                // on to build nativeAd.
                nativeAdBuilder.b.R1(new ss(4, false, -1, false, 1, new s3_2(finalnativeoptions), false, 0, 0, false));
            } catch (RemoteException e) {
                j90.h("Failed to specify native ad options", e);
            }

            nativeAdBuilder.c(new InfoNativeAdListener());
            nativeAd = nativeAdBuilder.a();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Initialize Interstitial Ad
        adLoader = new InfoInterstitialLoader(this);
        // Must follow the creation of adLoader, which receives the load result.
        loadInterstitialAd();

        // Needs nativeAd, built in the try block above.
        loadNativeAd();

        // Enable home navigation
        C().m(true);

        // Initialize webView
        webView = findViewById(R.id.info);
        // Load webView
        String infotag = extras.getString("infotag");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // With a WebViewClient set, links open inside this WebView; a page finishing hides the
        // progress bar again.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(infotag);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Supplies the refresh, share and scren items handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        if (bannerAd!=null){
            // Banner teardown comes first, then the WebView's history and cache are cleared before
            // destroy, and super runs last.
            bannerAd.a();
        }
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Home calls the superclass back directly, skipping both WebView history and the
                // leave ad in onBackPressed.
                super.onBackPressed();
                break;
            case R.id.refresh:
                loadNativeAd();
                // Refresh re-arms the leave ad, requests a new banner and native ad, and reloads
                // the page; a reload error is only printed.
                adFlags.backAdShown = Boolean.FALSE;
                bannerAd.b(new r2.e_2(new r2.e_2.a_2()));
                try {
                    webView.reload();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.share:
                loadNativeAd();
                Bundle logBundle = new Bundle();
                logBundle.putString("share_source", "info");
                // Logs a "share" event with share_source "info" before the text chooser opens.
                FirebaseAnalytics.getInstance(getApplicationContext()).a("share", logBundle);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share)+" \n"+getResources().getString(R.string.share_main_link));
                startActivity(sendIntent);
                break;
            case R.id.scren:
                loadNativeAd();
                bannerAd.b(new r2.e_2(new r2.e_2.a_2()));
                // From Q on, the code treats storage as granted and captures without asking; below
                // Q it captures only when the flag is TRUE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    adFlags.storagePermissionGranted = Boolean.TRUE;
                    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                    Bitmap map = screenshotSaver.captureView(rootView);
                    screenshotSaver.saveScreenshot(map, rootView);
                    showInterstitialAd();
                } else {
                    if (adFlags.storagePermissionGranted) {
                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                        Bitmap map = screenshotSaver.captureView(rootView);
                        screenshotSaver.saveScreenshot(map, rootView);
                        showInterstitialAd();
                    } else {
                        // Request storage permission if it is not granted yet
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    adFlags.storagePermissionGranted = Boolean.FALSE;
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                                }
                            }
                    }
                }
                break;
            default:
                break;
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Save the screenshot now that storage access is granted
                adFlags.storagePermissionGranted = Boolean.TRUE;
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap map = screenshotSaver.captureView(rootView);
                // After permission is granted the screenshot is saved here, but no interstitial is
                // shown, unlike the menu path.
                screenshotSaver.saveScreenshot(map, rootView);
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
            }
            else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
                adFlags.storagePermissionGranted = Boolean.FALSE;
                Toast.makeText(getApplicationContext(), "Permission is Required", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
