/*
 * Runs one screen that loads a result web page into a WebView, surrounded by banner, native and
 * interstitial ads. onCreate reads the launching Intent's extras (page URL, display modes,
 * native-ad flag), prepares the ad objects, configures the WebView and finally loads the URL. The
 * menu actions (refresh, save as PDF, screenshot, share) each ask for a native ad, and some of
 * them reload the banner or show the interstitial. Whether the interstitial shows is tracked in
 * the per-screen adState flags and in the static AppSettings.adOnBack and pdfAdShown. The
 * screenshot action and onRequestPermissionsResult are linked by request code 1000.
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

import app.handlers.Result10InterstitialLoader;
import app.handlers.Result10NativeLoader;
import app.handlers.Result10NativeAdListener;

import app.helper.IntentHelper;

import app.settings.AppSettings;

import r2.h_2;
import r2.m_2;

import y2.s3_2;

public class result10 extends i_2 {
    public WebView webView_1;
    public h_2 mAdView;
    public r2.d_2 adLoader;
    public b3.a_2 mInterstitialAd;
    public Result10InterstitialLoader adCallback;
    /**
     * Per-screen ad and permission state: adShown gates showInterstitialAd, and
     * storagePermissionGranted decides whether the screenshot action can save at once or must ask
     * first.
     */
    public AppSettings adState;
    public IntentHelper intentHelper = null;
    public Bundle extras;
    /**
     * Copied from the "nativeAdUPON10th" extra, default 0. Only 0 builds adLoader, and any value
     * of 1 or more makes loadNativeAd return without a request.
     */
    public int n_ads_flag=0;
    public FirebaseAnalytics firebaseAnalytics;
    public Timer resetTimer;
    public ProgressBar progressBar;
    public FrameLayout fAdLayout;

    public  boolean desktopMode = false;
    public boolean viewportMode = false;

    public r2.d_2.a_2 builder;

    /**
     * Does nothing while an interstitial is held. Otherwise it requests the interstitial unit with
     * adCallback, so adCallback must already be assigned, as onCreate does just before its first
     * call.
     */
    public final void loadInterstitialAd() {
        if (mInterstitialAd != null) {
            return;
        }
        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());
        b3.a_2.b(getApplicationContext(), this.getResources().getString(R.string.interstialads_10), adRequest,adCallback);
    }

    /**
     * Called at startup and by every menu action except home. Each call while the flag is 0 sends
     * a fresh request through adLoader.
     */
    public final void loadNativeAd(){
        if(n_ads_flag>=1)
        {
            return;
        }
        adLoader.a(new r2.e_2(new r2.e_2.a_2()));
    }

    @Override
    public final void onBackPressed() {
        // WebView history is consumed first, so the interstitial and finishing the screen happen
        // only once there is no page left to go back to.
        if (webView_1.canGoBack()) {
            webView_1.goBack();
        }
        else {
            showAdOnBack();
            super.onBackPressed();
        }
    }
    /**
     * Alternates on each exit while adOnBack is non-null. With false and an ad loaded, it shows
     * the ad and stores true. The next call sees true and stores false, so that exit shows
     * nothing. A null adOnBack turns the whole check off.
     */
    public final void showAdOnBack(){
        if (AppSettings.adOnBack != null) {
            if (!AppSettings.adOnBack) {
                if (mInterstitialAd != null) {
                    AppSettings.adOnBack = true;
                    mInterstitialAd.e(result10.this);
                } else {
                    AppSettings.adOnBack = false;
                }

            }
            else {
                AppSettings.adOnBack = false;
            }
        }

    }

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        // Fires once, 30 seconds after creation, on the Timer's own background thread, not the UI
        // thread. onDestroy cancels it.
        resetTimer = new Timer();
        resetTimer.schedule(new Result10ResetTask(this),30000L);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result10);

        AudienceNetworkAds.initialize(this);
        m_2.a(this, new InitListener());
        this.C().r("West Bengal 10th Result "+getString(R.string.result_year));
        p3_2.e(4);
        firebaseAnalytics = FirebaseAnalytics.getInstance( getApplicationContext());
        h2_2 analyticsClient = firebaseAnalytics.a;
        analyticsClient.b(new w1_2(analyticsClient, null, "Student_class","10",false));

        extras = getIntent().getExtras();
        // getExtras is read once here, and the same Bundle later supplies the URL and both display
        // modes.
        n_ads_flag=extras.getInt("nativeAdUPON10th",0);
        adState = new AppSettings();
        adState.adShown = false;

        // The native loader is built only in this case; with any other flag adLoader stays
        // unassigned, which loadNativeAd relies on by returning early.
        if(n_ads_flag==0)
        {
            try {
                builder = new r2.d_2.a_2(
                        this, getResources().getString(R.string.adm_result10_native_banner_ads)
                );
                builder.b(new Result10NativeLoader(this));
                r2.s nativeAdOptions = new r2.s(new r2.s.a_2());
                // native ad options carrying the video options
                try {
                    builder.b.R1(new ss(4, false, -1, false, 1, new s3_2(nativeAdOptions), false, 0, 0, false));
                } catch (RemoteException e) {
                    j90.h("Failed to specify native ad options", e);
                }
                builder.c(new Result10NativeAdListener());

                adLoader = builder.a();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }



        fAdLayout = findViewById(R.id.ads_f_result10);
        // The banner view is created in code and placed inside the FrameLayout. Its unit id and
        // size must be set before the load call below.
        mAdView = new h_2(this);
        mAdView.setAdUnitId(getString(R.string.result10_banner_ads));

        fAdLayout.addView(mAdView);

        r2.e_2 adRequest = new r2.e_2(new r2.e_2.a_2());

        r2.f adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.b(adRequest);

        loadNativeAd();
        intentHelper = new IntentHelper(getApplicationContext());
        // On Android 6 and later a missing grant records false, while an existing grant leaves the
        // AppSettings default in place. Below 6, storage access is granted at install, so true is
        // stored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                adState.storagePermissionGranted = false;
            }
        }
        else
        {
            adState.storagePermissionGranted = true;
        }

        progressBar = findViewById(R.id.progressbar_result10);
        progressBar.setVisibility(ProgressBar.VISIBLE);
        // Must run before loadInterstitialAd, because that call passes adCallback along with the
        // request.
        adCallback = new Result10InterstitialLoader(this);
        loadInterstitialAd();
        this.C().m(true);
        webView_1 =  findViewById(R.id.result10);

        String url_web1 = extras.getString("result10");
        // Both modes default to false when the extras lack them. They are applied after the
        // clients are set and before loadUrl.
        desktopMode = extras.getBoolean("desktopM",false);
        viewportMode = extras.getBoolean("viewportM",false);


        WebSettings webSettings1 = webView_1.getSettings();

        webSettings1.setJavaScriptEnabled(true);
        webSettings1.setDomStorageEnabled(true);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings1.setBuiltInZoomControls(true);
        webSettings1.setDisplayZoomControls(false);
        webView_1.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar shown during onCreate is hidden on every finished page, including later
                // in-page navigations and reloads.
                progressBar.setVisibility(ProgressBar.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    // Web links stay inside this WebView. Returning true stops the default
                    // handling from loading them a second time.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                        return true;

                    } else if (url.startsWith("intent://")) {
                        try{
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // Dropping the explicit component and selector leaves only ordinary
                            // intent matching to pick the target.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // Clearing every URI-grant flag means the launched app gets no read,
                            // write or persistable access to this app's content URIs.
                            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                            // A package counts as present only if the PackageManager returns a
                            // launch intent for it. A link with no package goes straight to the
                            // fallback branch.
                            Intent existPackage = intent.getPackage() == null ? null : getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                            if (existPackage != null && existPackage.getPackage()!=null) {
                                // A link naming this same app is handed to IntentHelper with the
                                // base context, and the screen then closes.
                                if(intent.getPackage().equalsIgnoreCase(getPackageName())){
                                    intentHelper.handleAction(getBaseContext(),intent);
                                    finish();
                                }else{
                                    // With CATEGORY_BROWSABLE, only activities that declare
                                    // themselves reachable from browsable links can match.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    startActivity(intent);
                                }
                            } else {
                                // The link names no package, or the package has no launch
                                // intent, so only the data and action are kept. The system
                                // chooses a handler, for example a store page when the data is a
                                // market link.
                                Intent marketIntent = new Intent();
                                marketIntent.setData(intent.getData());
                                if(intent.getAction()!=null)
                                    marketIntent.setAction(intent.getAction());
                                startActivity(marketIntent);
                            }
                            return true;
                        }catch(Exception e){
                            e.printStackTrace();
                            return true;
                        }
                    }


                    // Any other scheme, such as mailto or tel, goes to whichever app handles
                    // ACTION_VIEW. If there is none, the exception becomes an "Error!" toast.
                    try {
                        // Handle other URL types (e.g. mailto, tel, etc.)
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),"Error!",Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    return true;
                } else {
                    // A null URL returns false and leaves the loading to the WebView.
                    return false;
                }
            }
        });

        webView_1.setWebChromeClient(new WebChromeClient());

        // Viewport mode takes precedence: when both extras are true, only the wide viewport is set
        // and the user agent is left unchanged.
        if (viewportMode) {
            webView_1.getSettings().setUseWideViewPort(true);
        }
        else{
            if (desktopMode) {
                String newUA = webView_1.getSettings().getUserAgentString();
                try {
                    String DesktopUA = webView_1.getSettings().getUserAgentString();
                    // The first parenthesised platform section is swapped. For example,
                    // "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit..." becomes "Mozilla/5.0
                    // (X11; Linux x86_64) AppleWebKit...". Without parentheses, substring(-1, 0)
                    // throws, and the catch keeps the original string.
                    String toReplace = DesktopUA.substring(DesktopUA.indexOf("("),
                            DesktopUA.indexOf(")") + 1);
                    DesktopUA = DesktopUA.replace(toReplace, "(X11; Linux x86_64)");
                    newUA = DesktopUA;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set even when the rewrite failed, in which case the agent is the unchanged
                // default.
                webView_1.getSettings().setUserAgentString(newUA);
                webView_1.getSettings().setUseWideViewPort(true);
                webView_1.getSettings().setLoadWithOverviewMode(true);
            }
        }

        // A missing "result10" extra passes null here.
        webView_1.loadUrl(url_web1);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The PDF menu is inflated only on Android 5 and later, where the WebView print adapter
        // used by pdf_save exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getMenuInflater().inflate(R.menu.option_menu_new_pdf,menu);
        }
        else{
            getMenuInflater().inflate(R.menu.option_menu,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final void onDestroy() {
        // Cancelling stops the 30-second task that holds this activity from running after it is
        // destroyed.
        resetTimer.cancel();
        if(mAdView != null){
            mAdView.a();
        }
        // History and cache, including disk files because of true, are cleared before destroy,
        // since the WebView must not be used after destroy.
        webView_1.clearHistory();
        // clear the cache for all webviews
        webView_1.clearCache(true);
        webView_1.destroy();
        super.onDestroy();

    }


    @Override
    public final void onPause() {
        // The banner gets the lifecycle call before the activity's own pause; onResume mirrors
        // this order.
        if (mAdView != null) {
            mAdView.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (mAdView != null) {
            mAdView.d();
        }
        super.onResume();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Every branch breaks to the shared super call, so the result is always the base class's
        // answer.
        switch (item.getItemId()) {
            // Refresh resets interstitialFlag, reloads the banner and reloads the current page.
            case R.id.refresh:
                loadNativeAd();
                adState.interstitialFlag=false;
                mAdView.b(new r2.e_2(new r2.e_2.a_2()));
                try {
                    webView_1.reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.pdf_save:

                loadNativeAd();
                Bundle bp = new Bundle();
                bp.putString("pdf_source","result10");
                firebaseAnalytics.a("PDF_Clicked",bp);

                // Same alternation as showAdOnBack, using the static pdfAdShown. When no ad is
                // loaded, it requests one so that a later save can show it.
                if(!AppSettings.pdfAdShown){
                    if (mInterstitialAd != null) {
                        AppSettings.pdfAdShown = true;
                        mInterstitialAd.e(result10.this);
                    }
                    else{
                        AppSettings.pdfAdShown = false;
                        loadInterstitialAd();
                    }

                }
                else{
                    AppSettings.pdfAdShown = false;
                }

                WebView printWebView = webView_1;

                // Printing runs only on Android 5 and later. On older versions the action only
                // logs the event and reloads the banner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                    String jobName = this.getString(R.string.app_name) + " Print Test";

                    // The document name uses a yyyyMMdd_HHmmss timestamp with an English locale,
                    // so the digits stay ASCII on any device language.
                    PrintDocumentAdapter printAdapter = printWebView.createPrintDocumentAdapter("Result_PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                    try {

                        printManager.print(jobName, printAdapter,
                                new PrintAttributes.Builder().build());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                mAdView.b(new r2.e_2(new r2.e_2.a_2()));

                break;
            case R.id.scren:
                loadNativeAd();
                mAdView.b(new r2.e_2(new r2.e_2.a_2()));
                adState.interstitialFlag=false;
                // From Android 10 the screenshot is saved with no permission check, and the stored
                // flag is forced to true.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    adState.storagePermissionGranted = true;
                    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                    Bitmap bitmap = IntentHelper.captureView(rootView);
                    intentHelper.saveScreenshot(bitmap, rootView);

                    // When no ad was shown, adShown is reset, so the next screenshot may show one.
                    // The result is an alternation: shown, skipped, shown, for as long as an ad is
                    // loaded.
                    if (!showInterstitialAd()) {
                        adState.interstitialFlag = false;
                        adState.adShown = false;
                    }
                }
                else {
                    if(adState.storagePermissionGranted){
                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                        Bitmap bitmap = IntentHelper.captureView(rootView);
                        intentHelper.saveScreenshot(bitmap, rootView);

                        if (!showInterstitialAd()) {
                            adState.interstitialFlag = false;
                            adState.adShown = false;
                        }

                    }
                    else {
                        // The request uses code 1000, and onRequestPermissionsResult takes the
                        // screenshot once the grant arrives, without an interstitial.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            adState.storagePermissionGranted =false;
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                        }
                    }
                }

                break;
            case R.id.share:
                loadNativeAd();
                Bundle bs = new Bundle();
                bs.putString("share_source","result10");
                firebaseAnalytics.a("share",bs);

                // A plain-text ACTION_SEND with the app name as subject and the share text and
                // link on separate lines.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share) + " " + "\n" + getResources().getString(R.string.share_main_link));
                startActivity(share);
                break;

            case android.R.id.home:
            {
                // The toolbar up button goes through the ad check and exits directly, skipping the
                // WebView history that onBackPressed walks first.
                showAdOnBack();
                super.onBackPressed();
            }
            break;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when adShown is false and an ad is loaded. adShown then stays true, so the
     * next call returns false until the caller clears it. When no ad is loaded, it starts loading
     * one.
     */
    public final Boolean showInterstitialAd()
    {
        if(!adState.adShown) {
            if (mInterstitialAd != null) {
                mInterstitialAd.e(result10.this);
                adState.adShown=true;
                return true;
            }
            else
            {
                loadInterstitialAd();
                adState.interstitialFlag = false;
            }
        }
        else
        {
            adState.interstitialFlag = false;
        }
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        // An empty results array, as when the request is cancelled, changes no state and shows no
        // toast.
        if(requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                adState.storagePermissionGranted = true;
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                Bitmap bitmap = IntentHelper.captureView(rootView);
                intentHelper.saveScreenshot(bitmap, rootView);
                Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                adState.storagePermissionGranted = false;
                Toast.makeText(getApplicationContext(), "Permission is Required", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private r2.f getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics;
        // From Android 11, resource display metrics are used; on earlier versions the default
        // display fills a new DisplayMetrics.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outMetrics = getResources().getDisplayMetrics();
        } else {
            Display display = this.getWindowManager().getDefaultDisplay();
            outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
        }

        // Pixels are converted to density-independent pixels and truncated: 1080 px at density
        // 2.625 gives 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return r2.f.a(this, adWidth);
    }


}
