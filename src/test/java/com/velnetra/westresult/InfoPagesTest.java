/*
 * Robolectric tests of the web-view screens info, privacy and ActivityGames, of IntentHelper's
 * action routing and of ProgressDialogManager. Each test starts from cleared static flags, a null
 * ProgressDialogManager singleton and an empty analytics log, then drives menu clicks, back
 * presses and lifecycle steps and checks the WebView shadow, the ads, toasts and started intents.
 */
package com.velnetra.westresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velnetra.westresult.UI.ActivityGames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.helper.IntentHelper;
import app.helper.ProgressDialogManager;
import app.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    @Before
    public void reset() {
        // backAdShown is a Boolean: null before the info test's refresh, then false, then true
        // after the last back press.
        AppSettings.backAdShown = null;
        AppSettings.progressVisible = false;
        ProgressDialogManager.instance = null;
        // Clears the logged events so get(0) below is the current test's first event.
        FirebaseAnalytics.reset();
    }

    private static void idle() {
        // Runs every main-looper task already due, without moving the fake clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void infoShowsPageScreenshotAdOnceAndArmedBackAd() {
        // The device's MediaProvider takes "image/jpg" for a .jpg name; Robolectric's fake needs the pair mapped.
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpg");
        // The page URL arrives in the infotag extra and is expected to be loaded into the WebView.
        info page = Robolectric.buildActivity(info.class, new Intent().putExtra("infotag", "https://i.example/")).setup().get();
        idle();
        assertEquals("https://i.example/", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.native_ad_info)).getChildCount());

        // Two screenshot clicks: the interstitial is expected on the first only, and the ad field
        // is read again before each click.
        for (boolean expected : new boolean[] {true, false}) {
            b3.a_2 ad = page.interstitialAd;
            shadowOf(page).clickMenuItem(R.id.scren);
            idle();
            assertEquals("File save Successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(expected, ad.isShown());
        }

        shadowOf(page).clickMenuItem(R.id.share);
        FirebaseAnalytics.Event shared = FirebaseAnalytics.getInstance(page).getLoggedEvents().get(0);
        // Name and share_source are joined so one assertion checks both: event share with source
        // info.
        assertEquals("share info", shared.name + " " + shared.params.getString("share_source"));
        assertEquals(Intent.ACTION_SEND, shadowOf(page).getNextStartedActivity().getAction());

        // Refresh reloads once and turns backAdShown from null to false.
        assertNull(AppSettings.backAdShown);
        shadowOf(page).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        assertFalse(AppSettings.backAdShown);
        // With history available, back only walks the WebView history.
        shadowOf(page.webView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        shadowOf(page.webView).setCanGoBack(false);
        // The ad is read before back; with no history, back shows it, sets backAdShown and
        // finishes the page.
        b3.a_2 ad = page.interstitialAd;
        page.onBackPressed();
        assertTrue(ad.isShown());
        assertTrue(AppSettings.backAdShown);
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyBannerFollowsTheScreen() {
        ActivityController<privacy> screen = Robolectric.buildActivity(privacy.class).setup();
        privacy page = screen.get();
        idle();
        assertEquals("https://app-publisher.example/2020/01/west-bengal-board-result.html",
                shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.bannerAd.isLoaded());
        // Each lifecycle step is expected to be mirrored on bannerAd: paused on pause, unpaused on
        // resume, destroyed on destroy.
        screen.pause();
        assertTrue(page.bannerAd.isPaused());
        screen.resume();
        assertFalse(page.bannerAd.isPaused());
        screen.pause().stop().destroy();
        assertTrue(page.bannerAd.isDestroyed());
    }

    @Test
    public void gamesShowsPageAndBackWalksHistory() {
        ActivityGames page = Robolectric.buildActivity(ActivityGames.class,
                new Intent().putExtra("gamesTG", "https://g.example/")).setup().get();
        assertEquals("https://g.example/", shadowOf(page.webView).getLastLoadedUrl());
        // Back walks history while the WebView can go back and finishes the screen only once it
        // cannot.
        shadowOf(page.webView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void handleActionRoutesEachAction() {
        Application app = RuntimeEnvironment.getApplication();
        IntentHelper helper = new IntentHelper(app);
        // Each row holds the action suffix, the expected target screen, and the extra key that
        // must carry the intent's data URI as a string.
        Object[][] routes = {
                {"INFO", info.class, "infotag"},
                {"VIEW10", view10.class, "infotag"},
                {"VIEW12", view12.class, "infotag"},
                {"VIEW.CT", home.class, "proCT"},
                {"RESULT10", result10.class, "result10"},
                {"RESULT12", result12.class, "result12"},
                {"VIEW.GAMES", ActivityGames.class, "gamesTG"},
                {"HOME.TT", home.class, "home"},
        };
        for (Object[] route : routes) {
            // Since the start comes from the Application context, the started intent is read from
            // the app's shadow, not an activity's.
            helper.handleAction(app, new Intent("com.velnetra.westresult.action." + route[0], Uri.parse("https://w.example/")));
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            assertEquals("https://w.example/", opened.getStringExtra((String) route[2]));
        }

        // HOME.SHARE is expected to log a share event from source web_view and send plain text
        // ending with a fixed store line.
        helper.handleAction(app, new Intent("com.velnetra.westresult.action.HOME.SHARE"));
        FirebaseAnalytics.Event shared = FirebaseAnalytics.getInstance(app).getLoggedEvents().get(0);
        assertEquals("share web_view", shared.name + " " + shared.params.getString("share_source"));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" \nhttps://play.google.com/store/apps/details?id=com.velnetra.westresult"));

        // An action outside the table starts nothing.
        helper.handleAction(app, new Intent("com.velnetra.westresult.action.OTHER"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void progressDialogGoesOnAnswerOrAfterSevenSeconds() {
        ActivityGames page = Robolectric.buildActivity(ActivityGames.class, new Intent()).setup().get();
        // First case: the dialog closes as soon as dismissProgress is called, and progressVisible
        // goes false.
        ProgressDialogManager.getInstance().showProgress(page);
        Dialog answered = ShadowDialog.getLatestDialog();
        assertTrue(answered.isShowing());
        ProgressDialogManager.getInstance().dismissProgress(page);
        assertFalse(answered.isShowing());
        assertFalse(AppSettings.progressVisible);

        ProgressDialogManager.getInstance().showProgress(page);
        Dialog timed = ShadowDialog.getLatestDialog();
        // Second case: 6900 and 7000 ms bracket the timeout; the dialog is still up just before
        // seven seconds and gone at seven.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertTrue(timed.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(timed.isShowing());
    }
}
