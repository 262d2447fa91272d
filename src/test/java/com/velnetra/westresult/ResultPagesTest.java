/*
 * Robolectric tests for the two result pages, result10 and result12, which load a link passed in
 * their intent into a web view and offer refresh, print, share and screenshot menu items. Two
 * shadows stand in for the print path and record the names the pages pass on. The open10 and
 * open12 helpers build each activity, drain the main looper and hand back the page, whose fields
 * the tests read directly. Static flags in AppSettings and the recorded analytics events carry
 * over between pages and tests, so reset clears them before every test.
 */
package com.velnetra.westresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ResultPagesTest {
    /** Records the print job; the platform's manager has no print service under Robolectric. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Name of the last print job; it stays null until a page prints, and reset sets it back to
         * null.
         */
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            // Returns null because no test inspects the print job itself.
            return null;
        }
    }

    /** Records the document name the page is printed under. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        /**
         * Name handed to createPrintDocumentAdapter, so a test can check the format of the
         * generated name.
         */
        static String document;

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
            document = name;
            return null;
        }
    }

    /**
     * The exact share text both pages must put in EXTRA_TEXT; it is compared whole, so any change
     * to the wording must be made here too.
     */
    private static final String SHARE = "Check your West Bengal Board 10th and 12th results with this app: \n"
            + "https://play.google.com/store/apps/details?id=com.velnetra.westresult";

    @Before
    public void reset() {
        // These statics decide whether the pdf and back interstitials show, and an earlier test
        // leaves them changed.
        AppSettings.pdfAdShown = false;
        AppSettings.adOnBack = false;
        AppSettings.backAdShown = null;
        FirebaseAnalytics.reset();
        // The recorders are static, so without this a test could pass on a value an earlier test
        // recorded.
        Printer.job = PrintingWebView.document = null;
    }

    private static void idle() {
        // Ad loads and dismissals are posted to the main looper; the tests call this after each
        // action that queues work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static result10 open10(Intent intent) {
        // The extra must use the key "result10"; result12 reads "result12" instead, as open12
        // shows.
        result10 page = Robolectric.buildActivity(result10.class, intent.putExtra("result10", "https://r.example/10")).setup().get();
        idle();
        return page;
    }

    private static result12 open12(Intent intent) {
        result12 page = Robolectric.buildActivity(result12.class, intent.putExtra("result12", "https://r.example/12")).setup().get();
        idle();
        return page;
    }

    private static boolean link(WebView view, String url) {
        // Calls the page's own WebViewClient directly, so link routing is tested without loading a
        // page.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * Joins the event name and one parameter, so a single assertEquals checks both; for example,
     * event(0, "pdf_source") after the pdf click gives "PDF_Clicked result10".
     */
    private static String event(int index, String key) {
        FirebaseAnalytics.Event e = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().get(index);
        return e.name + " " + e.params.getString(key);
    }

    @Test
    @Config(shadows = {Printer.class, PrintingWebView.class})
    public void result10ShowsPrintsSharesAndRoutesLinks() {
        result10 page = open10(new Intent());
        assertEquals("https://r.example/10", shadowOf(page.webView_1).getLastLoadedUrl());
        // With no nativeAdUPON10th extra, the native ad container gets exactly one child view.
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.native_ad_result10)).getChildCount());
        assertTrue(page.mAdView.isLoaded());

        shadowOf(page).clickMenuItem(R.id.refresh);
        // Refresh reloads the current page rather than loading the intent link again.
        assertEquals(1, shadowOf(page.webView_1).getReloadInvocations());
        shadowOf(page).clickMenuItem(R.id.pdf_save);
        assertEquals("PDF_Clicked result10", event(0, "pdf_source"));
        // The print job name is fixed, while the document name below changes on every run.
        assertEquals("WB Result Print Test", Printer.job);
        // Only the shape of the name is checked: 8 digits, an underscore, then 6 digits, because
        // the digits differ on every run.
        assertTrue(PrintingWebView.document.matches("Result_PDF_\\d{8}_\\d{6}"));
        shadowOf(page).clickMenuItem(R.id.share);
        assertEquals(SHARE, shadowOf(page).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // An ordinary link returns true and is loaded into the same web view.
        assertTrue(link(page.webView_1, "https://r.example/other"));
        assertEquals("https://r.example/other", shadowOf(page.webView_1).getLastLoadedUrl());
        // From here startActivity throws when no activity resolves the intent, which drives the
        // "nowhere:x" link into the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        link(page.webView_1, "nowhere:x");
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        // A link that fails only shows the toast and leaves the page open.
        assertFalse(page.isFinishing());
        // The intent URI resolves to an https link, which is routed to info under the "infotag"
        // extra, and the page then finishes.
        link(page.webView_1, "intent://r.example/i#Intent;scheme=https;action=com.velnetra.westresult.action.INFO;package=com.velnetra.westresult;end");
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(info.class.getName(), routed.getComponent().getClassName());
        assertEquals("https://r.example/i", routed.getStringExtra("infotag"));
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(shadows = {Printer.class, PrintingWebView.class})
    public void result12ShowsPrintsSharesAndRoutesLinks() {
        result12 page = open12(new Intent());
        assertEquals("https://r.example/12", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.native_ad_result12)).getChildCount());

        shadowOf(page).clickMenuItem(R.id.pdf_save);
        assertEquals("PDF_Clicked result12", event(0, "pdf_source"));
        assertEquals("WB Result Print Test", Printer.job);
        assertTrue(PrintingWebView.document.matches("Result_PDF_\\d{8}_\\d{6}"));
        shadowOf(page).clickMenuItem(R.id.share);
        assertEquals(SHARE, shadowOf(page).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // Back only steps through the web view's history while it can go back, so the activity
        // stays open here.
        shadowOf(page.webView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        // The action routes this link to result10, and result12 passes the link on under
        // result10's own extra key.
        link(page.webView, "intent://r.example/r#Intent;scheme=https;action=com.velnetra.westresult.action.RESULT10;package=com.velnetra.westresult;end");
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(result10.class.getName(), routed.getComponent().getClassName());
        assertEquals("https://r.example/r", routed.getStringExtra("result10"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void viewportWinsOverDesktopMode() {
        // With both flags set the viewport mode wins: wide viewport on, a mobile user agent, and
        // overview mode off.
        WebView both = open10(new Intent().putExtra("viewportM", true).putExtra("desktopM", true)).webView_1;
        assertTrue(both.getSettings().getUseWideViewPort());
        assertTrue(both.getSettings().getUserAgentString().startsWith("Mozilla/5.0 (Linux; U;"));
        assertFalse(both.getSettings().getLoadWithOverviewMode());

        // Desktop mode alone gives the desktop user agent and turns overview mode on, and result12
        // uses the same user agent.
        WebView desktop = open10(new Intent().putExtra("desktopM", true)).webView_1;
        assertTrue(desktop.getSettings().getUserAgentString().startsWith("Mozilla/5.0 (X11; Linux x86_64) AppleWebkit"));
        assertTrue(desktop.getSettings().getLoadWithOverviewMode());
        WebView desktop12 = open12(new Intent().putExtra("desktopM", true)).webView;
        assertTrue(desktop12.getSettings().getUserAgentString().startsWith("Mozilla/5.0 (X11; Linux x86_64) AppleWebkit"));

        // With neither extra the wide viewport stays off.
        assertFalse(open10(new Intent()).webView_1.getSettings().getUseWideViewPort());
    }

    @Test
    public void nativeAdLoadsOnlyWhenFlagIsZero() {
        // Any value other than 0 blocks the native ad, and refreshing does not load one later.
        result10 page10 = open10(new Intent().putExtra("nativeAdUPON10th", 1));
        shadowOf(page10).clickMenuItem(R.id.refresh);
        idle();
        // No ad loader is even created when the flag is nonzero.
        assertNull(page10.adLoader);
        assertEquals(0, ((FrameLayout) page10.findViewById(R.id.native_ad_result10)).getChildCount());

        result12 page12 = open12(new Intent().putExtra("nativeAdUPON12th", 1));
        shadowOf(page12).clickMenuItem(R.id.refresh);
        idle();
        assertEquals(0, ((FrameLayout) page12.findViewById(R.id.native_ad_result12)).getChildCount());
    }

    @Test
    public void pdfAndBackAdsShowEveryOtherTime() {
        result10 page = open10(new Intent());
        // The pdf interstitial shows on the first, third and so on clicks, because a shared flag
        // flips on each click.
        for (boolean expected : new boolean[] {true, false, true}) {
            // Captured before the click because the page may replace mInterstitialAd with a
            // freshly loaded ad.
            b3.a_2 ad = page.mInterstitialAd;
            shadowOf(page).clickMenuItem(R.id.pdf_save);
            idle();
            assertEquals(expected, ad.isShown());
        }

        b3.a_2 first = page.mInterstitialAd;
        page.onBackPressed();
        // After three pdf clicks the back interstitial shows, and the page still finishes.
        assertTrue(first.isShown());
        assertTrue(page.isFinishing());
        result10 again = open10(new Intent());
        b3.a_2 second = again.mInterstitialAd;
        // A new page shows no back ad this time, because the alternation flag in AppSettings
        // outlives the activity that set it.
        again.onBackPressed();
        assertFalse(second.isShown());
        assertFalse(AppSettings.adOnBack);

        // result12's back ad rides on backAdShown, which stays off until info arms it.
        result12 page12 = open12(new Intent());
        b3.a_2 ad12 = page12.interstitialAd;
        page12.onBackPressed();
        // The back ad depends on backAdShown, which reset sets to null, so nothing shows here.
        assertFalse(ad12.isShown());
    }

    @Test
    public void screenshotSavesToMediaStoreAndOpensFromSnackbar() {
        // The device's MediaProvider takes "image/jpg" for a .jpg name; Robolectric's fake needs the pair mapped.
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        // Without this mapping the media store insert would not accept the .jpg name the page
        // uses.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpg");
        result10 page = open10(new Intent());
        b3.a_2 ad = page.mInterstitialAd;
        shadowOf(page).clickMenuItem(R.id.scren);
        idle();
        assertEquals("File save Successfully", ShadowToast.getTextOfLatestToast());
        // The first screenshot also shows the interstitial, which alternates like the pdf ad.
        assertTrue(ad.isShown());

        // The page keeps the uri of the last image it saved, which lets the test read the row
        // back.
        Uri saved = page.intentHelper.savedImageUri;
        try (Cursor row = page.getContentResolver().query(saved, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The display name is IMG_, 8 digits, an underscore, 9 digits and .jpg.
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).matches("IMG_\\d{8}_\\d{9}\\.jpg"));
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH))
                    .startsWith("Pictures/Board Result/West Bengal Board"));
        }

        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(saved, "image/jpg");
        // A matching activity is registered so the view intent sent by the snackbar action can
        // resolve.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(view, ShadowResolveInfo.newResolveInfo("Gallery", "gallery", "gallery.View"));
        ViewGroup content = page.findViewById(android.R.id.content);
        // The snackbar is the last child added to the content view, and its first child holds the
        // action button.
        ViewGroup snackbar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ((SnackbarContentLayout) snackbar.getChildAt(0)).getActionView().performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(saved, opened.getData());
        // The viewer gets read permission on the saved uri through the intent flag.
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        b3.a_2 next = page.mInterstitialAd;
        shadowOf(page).clickMenuItem(R.id.scren);
        idle();
        // The second screenshot is saved without an ad because of the alternation.
        assertFalse(next.isShown());
    }
}
