/*
 * Shows a privacy policy page in a WebView under a banner ad, with toolbar back navigation.
 * onCreate passes a listener to m_2.a, sizes the banner to the screen width in dp, sets up the
 * toolbar and loads a fixed page. Back steps through the WebView history before leaving. The
 * banner's d() and c() are called from onResume and onPause, and a() runs in onDestroy before the
 * WebView is torn down.
 */
package com.velnetra.westresult;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import g.i_2;

import r2.h_2;
import r2.m_2;

public class privacy extends i_2 {

    public FrameLayout bannerContainer;
    public h_2 bannerAd;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Initialize webView
        webView = findViewById(R.id.privacy);

        // Initialize ads
        m_2.a(this, new PrivacyAdListener());

        // Banner ad
        bannerContainer = findViewById(R.id.privacy_banner);
        bannerAd = new h_2(this);
        bannerAd.setAdUnitId(getString(R.string.privacy_banner_ads));
        bannerContainer.addView(bannerAd);

        //Loading Advertise
        final r2.e_2.a_2 bannerAdRequestBuilder = new r2.e_2.a_2();
        final r2.e_2 bannerAdRequest = new r2.e_2(bannerAdRequestBuilder);

        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics;

        // From R the resource metrics are used; earlier versions read them from the default
        // display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics = getResources().getDisplayMetrics();
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
        }

        // Pixels divided by density give the dp width, e.g. 720 px at density 2.0 gives 360.
        final r2.f size = r2.f.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        bannerAd.setAdSize(size);
        bannerAd.b(bannerAdRequest);

        // Settings up Toolbar
        C().r("Privacy Policy");
        C().m(true);

        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading Website
        String configUrl = "https://app-publisher.example/2020/01/west-bengal-board-result.html";
        webView.loadUrl(configUrl);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // Home uses the superclass back, so it leaves even when the WebView has history.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        if (bannerAd != null) {
            // The banner call runs before super.onResume, and the null check covers calls before
            // onCreate assigned it.
            bannerAd.d();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            // The banner is released first, then the WebView cache and history are cleared before
            // destroy.
            bannerAd.a();
        }
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            // The banner call runs before super.onPause, paired with d() in onResume.
            bannerAd.c();
        }
        super.onPause();
    }
}
