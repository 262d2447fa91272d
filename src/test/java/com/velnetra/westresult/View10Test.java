/*
 * Robolectric tests for view10, the screen that shows a label, an information page in a web view
 * and up to four buttons whose text, link and open mode come from channel values set by key
 * through p6.e_2. Each button's OPEN number picks where its link goes: result10, the browser, a
 * custom tab, the games screen, or an interstitial first. The same clicks pass through gates for
 * network, notification permission and a share dialog that needs two finished shares. Shared
 * preferences and AppSettings statics outlive a single activity, so some tests read counts left by
 * an earlier start in the same test.
 */
package com.velnetra.westresult;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.helper.ProgressDialogManager;
import app.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class View10Test {
    /**
     * Application context, used for system services and for registering content streams.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Values and flags from an earlier test would otherwise leak into this one, since they are
        // static.
        p6.e_2.reset();
        FirebaseAnalytics.reset();
        AppSettings.shareEnabled = AppSettings.shareUnlocked = AppSettings.stopShareFirstTimeDismissed = false;
        AppSettings.notificationDialogEnabled = AppSettings.backScreenInterstitialAdEnabled = false;
        AppSettings.notificationRequested = AppSettings.exitAdShown = AppSettings.resultAdHandled = false;
        // The server links are static on view10, so a later screen could open a link an earlier
        // test set.
        view10.server1Link = view10.server2Link = view10.server3Link = view10.server4Link = "";
        // Robolectric's network infos carry no type name; the platform's say WIFI / MOBILE.
        for (NetworkInfo n : cm().getAllNetworkInfo()) {
            // WIFI entries get "WIFI" and every other type gets "MOBILE", so the screen's network
            // check finds a connection by name.
            ReflectionHelpers.setField(n, "mTypeName", n.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private ConnectivityManager cm() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Builds one button channel; open and up become strings, so OPEN 0 is stored as "0", the same
     * form View12Test's channel helper uses.
     */
    private static void entry(String channel, String name, int open, String result, int up) {
        Map<String, Object> m = new HashMap<>();
        m.put("BUTTON_NAME", name);
        m.put("OPEN", "" + open);
        m.put("RESULT", result);
        m.put("NATIVEAD_UP", "" + up);
        p6.e_2.setValue(channel, m);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup runs create, start and resume; idle then delivers the channel values posted during
     * startup.
     */
    private static ActivityController<view10> start() {
        ActivityController<view10> c = Robolectric.buildActivity(view10.class).setup();
        idle();
        return c;
    }

    private static Intent next(Activity a) {
        // Takes the next started intent off the queue, or null if nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The default of -1 makes a missing nativeAdUPON10th extra fail instead of matching 0.
     */
    private static void assertResult10(Intent i, String link, int up) {
        assertEquals(result10.class.getName(), i.getComponent().getClassName());
        assertEquals(link, i.getStringExtra("result10"));
        assertEquals(up, i.getIntExtra("nativeAdUPON10th", -1));
    }

    @Test
    public void channelsFillBoardAndButtonOpensResult10() {
        p6.e_2.setValue("SSCNLabale", "Madhyamik 2025");
        p6.e_2.setValue("SSCNInformation", "https://info.example/page");
        entry("SSCNRESULT", "Check Result", 0, "https://r.example/1", 2);
        entry("SSCNRESULTS1", "Server 2", 1, "https://r.example/2", 0);
        // "No Link" hides that button, and the fourth button is hidden because it has no channel
        // at all.
        entry("SSCNRESULTS2", "Server 3", 0, "No Link", 0);
        view10 a = start().get();

        assertEquals("Madhyamik 2025", ((TextView) a.findViewById(R.id.label10)).getText().toString());
        assertEquals("https://info.example/page", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("Check Result", ((Button) a.findViewById(R.id.check10)).getText().toString());
        assertEquals("Server 2", a.server2Button.getText().toString());
        assertEquals(View.VISIBLE, a.server2Button.getVisibility());
        assertEquals(View.GONE, a.server3Button.getVisibility());
        assertEquals(View.GONE, a.server4Button.getVisibility());

        // OPEN 0 opens result10 with the link and NATIVEAD_UP 2.
        a.checkButton.performClick();
        assertResult10(next(a), "https://r.example/1", 2);
        a.server2Button.performClick();
        // OPEN 1 opens the link in the browser with ACTION_VIEW.
        Intent browser = next(a);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://r.example/2"), browser.getData());
    }

    @Test
    public void channelsPauseAndResumeAndNoLinks() {
        p6.e_2.setValue("SSCNLabale", "first");
        p6.e_2.setValue("SSCNInformation", "https://info.example/a");
        entry("SSCNRESULT", "Wait", 0, "No Link", 0);
        ActivityController<view10> c = start();
        view10 a = c.get();
        a.checkButton.performClick();
        // A "No Link" result shows the toast and starts nothing.
        assertEquals("The Link Will Be Activate when result declared", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));

        // Page finished; "No Link" and the page already shown start no load.
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, "https://info.example/a");
        // After the page has finished, neither "No Link" nor the same link again starts a load, so
        // the progress bar stays hidden.
        p6.e_2.setValue("SSCNInformation", "No Link");
        idle();
        assertEquals(View.GONE, a.progressBar.getVisibility());
        p6.e_2.setValue("SSCNInformation", "https://info.example/a");
        // While paused, changes are not applied; resume reads the latest label again.
        c.pause();
        p6.e_2.setValue("SSCNLabale", "second");
        idle();
        assertEquals("first", a.labelView.getText().toString());
        c.resume();
        idle();
        assertEquals("second", a.labelView.getText().toString());
        assertEquals(View.GONE, a.progressBar.getVisibility());

        // 3 s after "No Link" the result channel is dropped and the database goes offline.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        entry("SSCNRESULT", "Declared", 0, "https://r.example/d", 0);
        idle();
        // The new entry is not applied while the result channel is dropped.
        assertEquals("Wait", a.checkButton.getText().toString());
        // Pausing and resuming attaches the channels again, so the declared link now shows.
        c.pause().resume();
        idle();
        assertEquals("Declared", a.checkButton.getText().toString());
        a.checkButton.performClick();
        assertResult10(next(a), "https://r.example/d", 0);
    }

    @Test
    public void openModesOfFourButtons() {
        entry("SSCNRESULT", "A", 7, "https://r.example/7", 1);
        entry("SSCNRESULTS1", "B", 8, "https://r.example/8", 0);
        entry("SSCNRESULTS2", "C", 5, "https://games.example/", 0);
        entry("SSCNRESULTS3", "D", 2, "https://r.example/tab", 0);
        view10 a = start().get();
        // The fourth button appears once its channel has a link.
        assertEquals(View.VISIBLE, a.server4Button.getVisibility());

        a.checkButton.performClick();
        Intent i = next(a);
        assertResult10(i, "https://r.example/7", 1);
        // OPEN 7 opens result10 in viewport mode.
        assertTrue(i.getBooleanExtra("viewportM", false));
        a.server2Button.performClick();
        i = next(a);
        assertResult10(i, "https://r.example/8", 0);
        // OPEN 8 opens result10 in desktop mode.
        assertTrue(i.getBooleanExtra("desktopM", false));
        a.server3Button.performClick();
        i = next(a);
        // OPEN 5 sends the link to ActivityGames under "gamesTG".
        assertEquals(ActivityGames.class.getName(), i.getComponent().getClassName());
        assertEquals("https://games.example/", i.getStringExtra("gamesTG"));
        a.server4Button.performClick();
        i = next(a);
        assertEquals(Uri.parse("https://r.example/tab"), i.getData());
        // OPEN 2 opens a custom tab, which carries the session extra.
        assertTrue(i.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void adModesShowInterstitialThenOpenEveryOtherClick() {
        entry("SSCNRESULT", "A", 3, "https://r.example/3", 0);
        entry("SSCNRESULTS1", "B", 4, "https://r.example/4", 3);
        entry("SSCNRESULTS2", "C", 9, "https://r.example/9", 5);
        view10 a = start().get();
        // The progress dialog is closed once the ads have loaded at startup.
        assertFalse(AppSettings.progressVisible);
        // Kept so it can be put back later as an ad that has already been shown.
        b3.a_2 shownAd = a.browserAd;

        // Each click shows the preloaded ad first and opens on its dismissal; the next opens at once.
        String[] links = {"https://r.example/3", "https://r.example/4"};
        Button[] buttons = {a.checkButton, a.server2Button, a.server3Button};
        // OPEN 3 opens the browser, OPEN 4 a custom tab and OPEN 9 result10, each with an ad on
        // the first of two clicks.
        for (int n = 0; n < 3; n++) {
            for (int click = 0; click < 2; click++) {
                buttons[n].performClick();
                if (click == 0) {
                    // Nothing opens until the ad is dismissed, which happens when the looper is
                    // idled.
                    assertNull(next(a));
                    idle();
                }
                Intent i = next(a);
                if (n < 2) {
                    assertEquals(Uri.parse(links[n]), i.getData());
                    // Only OPEN 4, at index 1, adds the custom tab session extra.
                    assertEquals(n == 1, i.hasExtra("android.support.customtabs.extra.SESSION"));
                } else {
                    assertResult10(i, "https://r.example/9", 5);
                }
            }
        }
        // An ad that fails to show still opens the link.
        a.browserAd = shownAd;
        a.checkButton.performClick();
        idle();
        assertEquals(Uri.parse(links[0]), next(a).getData());
    }

    @Test
    public void networkAndNotificationGates() {
        entry("SSCNRESULT", "A", 0, "https://r.example/1", 0);
        for (NetworkInfo n : cm().getAllNetworkInfo()) {
            // With every network disconnected, no entry matches and the click is refused.
            shadowOf(n).setConnectionStatus(false);
        }
        view10 a = start().get();
        a.checkButton.performClick();
        assertEquals("Please connect Network", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        for (NetworkInfo n : cm().getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(true);
        }

        AppSettings.notificationDialogEnabled = true;
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning notifications off makes the notification dialog appear on start when
        // notificationDialogEnabled is set.
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<view10> c = start();
        a = c.get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.dismiss();
        // Dismissing the dialog leaves the notification button visible.
        assertEquals(View.VISIBLE, a.notificationButton.getVisibility());
        // The first click after that shows another dialog instead of opening; the second click
        // opens.
        a.checkButton.performClick();
        assertNotSame(d, ShadowDialog.getLatestDialog());
        assertNull(next(a));
        a.checkButton.performClick();
        assertResult10(next(a), "https://r.example/1", 0);

        d = ShadowDialog.getLatestDialog();
        a.notificationButton.performClick();
        assertNotSame(d, ShadowDialog.getLatestDialog());
        shadowOf(nm).setNotificationsEnabled(true);
        // Once notifications are allowed, resume hides the button.
        c.pause().resume();
        assertEquals(View.GONE, a.notificationButton.getVisibility());
    }

    /**
     * With the share gate on and not unlocked, a click shows the dialog and starts nothing.
     */
    private static Dialog shareDialogOnClick(view10 a) {
        a.checkButton.performClick();
        idle();
        assertNull(next(a));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * Collects event names in order, for checks that need only the names.
     */
    private static java.util.List<String> events(Context ctx) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getInstance(ctx).getLoggedEvents()) {
            names.add(e.name);
        }
        return names;
    }

    @Test
    public void shareDialogSendsShareAndTwoSharesUnlock() {
        AppSettings.shareEnabled = true;
        entry("SSCNRESULT", "A", 0, "https://r.example/1", 0);
        view10 a = start().get();
        for (int n = 1; n <= 2; n++) {
            Dialog d = shareDialogOnClick(a);
            Button button = d.findViewById(R.id.button);
            // The label counts down the shares still needed: 2 first, then 1.
            assertEquals(n == 1 ? " Share (2) " : " Share (1) ", button.getText().toString());
            button.performClick();
            assertFalse(d.isShowing());
            Intent share = next(a);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // A finished share comes back to the screen through receiveResult, which updates the
            // count.
            shadowOf(a).receiveResult(share, Activity.RESULT_OK, null);
            idle();
            // share_no is 1 after the first share; after the second the counters are removed.
            assertEquals(n == 1, a.prefs.getInt("share_no", 0) == 1);
        }
        assertTrue(AppSettings.shareUnlocked);
        assertFalse(a.prefs.contains("share_no"));
        assertFalse(a.prefs.contains("show_share"));
        assertTrue(a.prefs.getBoolean("share_complete", false));
        // Three events are logged: the dialog appearing, the share and the completion.
        assertTrue(events(a).containsAll(java.util.Arrays.asList("share_dialog_appears", "share", "Share_dialog_complete")));
        a.checkButton.performClick();
        assertResult10(next(a), "https://r.example/1", 0);
    }

    @Test
    public void shareCancelAndShowingRules() {
        AppSettings.shareEnabled = true;
        AppSettings.stopShareFirstTimeDismissed = true;
        entry("SSCNRESULT", "A", 0, "https://r.example/1", 0);
        view10 a = start().get();
        shareDialogOnClick(a).cancel();
        idle();
        // With stopShareFirstTimeDismissed, a cancel sets share_no to -1 and unlocks at once.
        assertEquals(-1, a.prefs.getInt("share_no", 0));
        assertTrue(AppSettings.shareUnlocked);

        // Without that flag, the third showing completes the share.
        AppSettings.shareUnlocked = AppSettings.stopShareFirstTimeDismissed = false;
        a = start().get();
        shareDialogOnClick(a).dismiss();
        assertFalse(AppSettings.shareUnlocked);
        // Preferences outlive the activity: the showing in the first half counted 1, and this
        // dismiss makes 2.
        assertEquals(2, a.prefs.getInt("show_share", 0));
        // The third showing reaches the limit, unlocks, and removes show_share.
        shareDialogOnClick(a);
        assertTrue(AppSettings.shareUnlocked);
        assertFalse(a.prefs.contains("show_share"));
        assertTrue(events(a).contains("Share_dialog_complete"));
    }

    @Test
    public void menuItemsAndBack() {
        AppSettings.backScreenInterstitialAdEnabled = true;
        view10 a = start().get();
        shadowOf(a).clickMenuItem(R.id.refresh);
        // Refresh starts view10 again and finishes this instance.
        assertEquals(view10.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        a = start().get();
        shadowOf(a).clickMenuItem(R.id.share);
        Intent share = next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.share_main_link)));
        assertEquals("view10_menu", FirebaseAnalytics.getInstance(a).getLoggedEvents().get(0).params.getString("share_source"));

        // Robolectric's media store knows only its own MIME map, and its files need JDK internals.
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpg");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Uri saved = Uri.parse("content://media/external/images/media/1");
        // The saved bitmap is written to this stream, so a size above 0 shows that bytes were
        // written.
        shadowOf(app.getContentResolver()).registerOutputStream(saved, image);
        ViewGroup content = a.findViewById(android.R.id.content);
        shadowOf(a).clickMenuItem(R.id.scren);
        assertEquals(saved, a.helper.savedImageUri);
        assertTrue(image.size() > 0);
        assertEquals("File save Successfully", ShadowToast.getTextOfLatestToast());
        // The second child of the content view is the snackbar added after the save.
        assertEquals(2, content.getChildCount());

        // Back walks the web history first, then leaves with the exit ad on every other exit.
        shadowOf(a.webView).pushEntryToHistory("https://info.example/1");
        shadowOf(a.webView).pushEntryToHistory("https://info.example/2");
        // With two history entries the first back only goes back in the web view.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        b3.a_2 exitAd = a.exitAd;
        a.onBackPressed();
        idle();
        assertTrue(a.isFinishing());
        // The second back leaves and shows the exit ad, which sets exitAdShown.
        assertTrue(exitAd.isShown());
        assertTrue(AppSettings.exitAdShown);
        a = start().get();
        // The next start loads no exit ad, because the flag says one was just shown, and back
        // exits without one and clears the flag.
        assertNull(a.exitAd);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(AppSettings.exitAdShown);
        // An exit ad that fails to load closes the progress dialog, as one that loads does.
        ProgressDialogManager.getInstance().showProgress(a);
        // The exit ad listener is called directly to cover its failure path.
        a.exitAdListener.f(new r2.k_2());
        assertFalse(AppSettings.progressVisible);
    }

    @Test
    public void pageLinksLeaveTheWebView() {
        view10 a = start().get();
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // A tel link is handed to another app and the screen stays open.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "tel:12345"));
        assertEquals(Uri.parse("tel:12345"), next(a).getData());
        assertFalse(a.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities makes an unresolved link throw, which shows the error toast.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "nowhere:x"));
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());

        assertTrue(client.shouldOverrideUrlLoading(a.webView, "intent://r.example/x#Intent;scheme=https;"
                + "package=com.velnetra.westresult;action=com.velnetra.westresult.action.RESULT10;end"));
        Intent i = next(a);
        assertEquals(result10.class.getName(), i.getComponent().getClassName());
        assertEquals("https://r.example/x", i.getStringExtra("result10"));
        // An intent link logs "AdsClicked" first, then opens result10 with the https link and
        // finishes.
        assertEquals("AdsClicked", events(a).get(0));
        assertTrue(a.isFinishing());
    }
}
