/*
 * Robolectric tests for view12, the counterpart of view10, whose channel keys and result extras
 * differ and whose ad modes each keep their own preloaded ad. start keeps the controller and
 * screen in fields so the helpers and tearDown can reach them. Channel entries are string maps set
 * by key through p6.e_2, and a button's OPEN value chooses result12, the browser, a custom tab, or
 * one of those behind an interstitial. tearDown pauses the last controller so that delayed timers
 * do not run into the next test.
 */
package com.velnetra.westresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.helper.ProgressDialogManager;
import app.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class View12Test {
    /**
     * Set by start; tearDown uses it to pause the screen that is still running.
     */
    private ActivityController<view12> controller;
    private view12 screen;

    @Before
    public void setUp() {
        p6.e_2.reset();
        FirebaseAnalytics.reset();
        AppSettings.shareEnabled = AppSettings.shareUnlocked = AppSettings.stopShareFirstTimeDismissed = false;
        AppSettings.notificationDialogEnabled = AppSettings.backScreenInterstitialAdEnabled = false;
        // These flags steer which ads show, and a test that sets them would otherwise affect the
        // next one.
        AppSettings.interstitialShown = AppSettings.resultAdShown = false;
        // Robolectric's network entries have no type name; IntentHelper matches on it.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Type 1 is ConnectivityManager.TYPE_WIFI; every other entry is named "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == 1 ? "WIFI" : "MOBILE");
        }
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause(); // cancels the 3 s database timers
    }

    /**
     * Every value is already a string, OPEN and NATIVEAD_UP included.
     */
    private static void channel(String key, String name, String open, String link, String adUp) {
        Map<String, String> entry = new HashMap<>();
        entry.put("BUTTON_NAME", name);
        entry.put("OPEN", open);
        entry.put("RESULT", link);
        entry.put("NATIVEAD_UP", adUp);
        p6.e_2.setValue(key, entry);
    }

    private void start() {
        controller = Robolectric.buildActivity(view12.class).setup();
        screen = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(screen).getNextStartedActivity();
    }

    private void assertResult12(Intent intent, String link, int adUp) {
        assertEquals(result12.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("result12"));
        // -1 is returned only when nativeAdUPON12th is missing, so the extra must be present to
        // match.
        assertEquals(adUp, intent.getIntExtra("nativeAdUPON12th", -1));
    }

    @Test
    public void channelsFillTheBoardAndAButtonOpensResult12() {
        p6.e_2.setValue("HSNClable", "WB 12th");
        p6.e_2.setValue("HSCNinformation", "https://info.example/");
        channel("HSCNRESULT", "Check", "0", "https://r1.example/", "2");
        // "No Link" hides server 2, while server 4, with a link, is shown.
        channel("HSCNRESULTS1", "Server 2", "0", "No Link", "0");
        channel("HSCNRESULTS3", "Server 4", "0", "https://r4.example/", "1");
        start();

        assertEquals("WB 12th", screen.labelView.getText().toString());
        assertEquals("https://info.example/", screen.webView.getUrl());
        assertEquals("Check", screen.checkButton.getText().toString());
        assertEquals(View.GONE, screen.server2Button.getVisibility());
        assertEquals("Server 4", screen.server4Button.getText().toString());
        assertEquals(View.VISIBLE, screen.server4Button.getVisibility());
        // The native ad container holds one view after startup.
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.native_ad_view12)).getChildCount());

        screen.server4Button.performClick();
        assertResult12(next(), "https://r4.example/", 1);
        screen.checkButton.performClick();
        assertResult12(next(), "https://r1.example/", 2);
    }

    @Test
    public void adModesShowTheirAdThenOpenThePendingLinkAndBackShowsTheBackAd() {
        channel("HSCNRESULT", "Browser", "3", "https://b.example/", "0");
        channel("HSCNRESULTS1", "Result", "9", "https://res.example/", "5");
        channel("HSCNRESULTS2", "Tab", "4", "https://tab.example/", "0");
        start();

        // OPEN 3: browser ad, then the browser opens pendingBrowserUrl; a new ad is loaded
        b3.a_2 ad = screen.browserAd;
        screen.checkButton.performClick();
        // The ad shows at once on the click, and the link waits until it is dismissed.
        assertTrue(ad.isShown());
        assertNull(next());
        idle();
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://b.example/", browser.getDataString());
        // A fresh browser ad is loaded after the dismissal, ready for a later click.
        assertNotNull(screen.browserAd);
        // every other click opens at once; an ad that fails to show still opens the link
        screen.checkButton.performClick();
        assertEquals("https://b.example/", next().getDataString());
        // Putting back the already shown ad makes the show fail, and the link still opens.
        screen.browserAd = ad;
        screen.checkButton.performClick();
        idle();
        assertEquals("https://b.example/", next().getDataString());

        // OPEN 9: result ad, then result12 with the pending link and its NATIVEAD_UP
        ad = screen.resultAd;
        screen.server2Button.performClick();
        assertTrue(ad.isShown());
        assertNull(next());
        idle();
        // The pending link and its NATIVEAD_UP of 5 reach result12 after the result ad is
        // dismissed.
        assertResult12(next(), "https://res.example/", 5);

        // OPEN 4: the browser ads take turns, so this click opens the tab at once; the next shows
        // the second browser ad, then the custom tab opens pendingBrowserUrl2
        screen.server3Button.performClick();
        assertEquals("https://tab.example/", next().getDataString());
        ad = screen.browserAd2;
        screen.server3Button.performClick();
        assertTrue(ad.isShown());
        assertNull(next());
        idle();
        Intent tab = next();
        assertEquals("https://tab.example/", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertNotNull(screen.browserAd2);
        // the 30 s reset gives the next click its ad again
        new View12ResetTask(screen).run();
        idle();
        ad = screen.browserAd2;
        screen.server3Button.performClick();
        assertTrue(ad.isShown());
        assertNull(next());

        // back: the back ad loaded in onCreate shows when the flag is on
        AppSettings.backScreenInterstitialAdEnabled = true;
        ad = screen.backAd;
        screen.onBackPressed();
        idle();
        assertTrue(ad.isShown());
        // The back ad is cleared once shown, and the screen finishes.
        assertNull(screen.backAd);
        assertTrue(screen.isFinishing());
        // a back ad that fails to load closes the progress dialog, as one that loads does
        ProgressDialogManager.getInstance().showProgress(screen);
        // Calls the back ad callback with a failure.
        screen.backCallback.f(new r2.k_2());
        assertFalse(AppSettings.progressVisible);
    }

    @Test
    public void pageLinkThatNoAppOpensShowsAnError() {
        start();
        // From here an unresolved link throws, which the page turns into the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, "nowhere:x"));
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareGateCountsAndUnlocksLikeView10() {
        AppSettings.shareEnabled = true;
        channel("HSCNRESULT", "Check", "0", "https://r1.example/", "2");
        start();

        // two finished shares unlock the links
        String[] labels = {" Share (2) ", " Share (1) "};
        for (int i = 0; i < 2; i++) {
            screen.checkButton.performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // show_share counts the showings: 1, then 2.
            assertEquals(i + 1, screen.sharedPrefs.getInt("show_share", 0));
            assertEquals(labels[i], ((android.widget.Button) dialog.findViewById(R.id.button)).getText().toString());
            dialog.findViewById(R.id.button).performClick();
            assertFalse(dialog.isShowing());
            // The share is started for a result, so it is read from the for-result queue.
            Intent share = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_SEND, share.getAction());
            shadowOf(screen).receiveResult(share, Activity.RESULT_OK, null);
            idle();
        }
        assertTrue(AppSettings.shareUnlocked);
        assertTrue(screen.sharedPrefs.getBoolean("share_complete", false));
        assertFalse(screen.sharedPrefs.contains("show_share")); // counters cleared
        java.util.List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(screen).getLoggedEvents();
        assertEquals("Share_dialog_complete", events.get(events.size() - 1).name);
        screen.checkButton.performClick();
        assertResult12(next(), "https://r1.example/", 2);
        // The first screen is torn down fully before the second start replaces controller, which
        // tearDown pauses.
        controller.pause().stop().destroy();

        // with stop_share_first_time_dismissed, one cancel of the dialog unlocks
        AppSettings.shareUnlocked = false;
        AppSettings.stopShareFirstTimeDismissed = true;
        start();
        screen.checkButton.performClick();
        // One cancel of the dialog unlocks the links when stopShareFirstTimeDismissed is set.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(AppSettings.shareUnlocked);
        screen.checkButton.performClick();
        assertResult12(next(), "https://r1.example/", 2);
    }
}
