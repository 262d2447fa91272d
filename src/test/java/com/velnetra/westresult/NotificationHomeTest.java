/*
 * Robolectric tests of the notification-open paths through p3_2's openNotification and
 * receiveInForeground, of home's buttons and native ad, and of the notification-permission dialog.
 * Setup reuses AppStartTest.reset; notification tests restart the app first, since a notification
 * opened before start waits until then, and they read started intents from the Application shadow.
 */
package com.velnetra.westresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.webkit.WebView;

import app.handlers.HomeNativeLoader;
import app.settings.AppSettings;

import com.onesignal.p3_2;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationHomeTest {
    private final Looper main = Looper.getMainLooper();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        AppStartTest.reset();
    }

    /** Runs the main looper, then takes the next activity started (a notification handler starts from the app context). */
    private Intent nextFromApp() {
        // Idling first lets posted work run so the start is queued before it is read.
        shadowOf(main).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void openedNotificationEndsOnTheScreenItNames() throws InterruptedException {
        AppStartTest.restartApp();
        String url = "https://results.example/10";
        // Trace: the notification opens MainActivity, which opens home, which opens result10 with
        // the URL shown in its WebView.
        p3_2.openNotification("com.velnetra.westresult.action.RESULT10", url);
        Intent start = nextFromApp();
        assertScreen(MainActivity.class, start);
        MainActivity launch = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Three seconds of fake time are enough here for MainActivity to start home.
        shadowOf(main).idleFor(Duration.ofSeconds(3));
        Intent toHome = shadowOf(launch).getNextStartedActivity();
        // Setting up home with that intent is what sends the app on to result10.
        Robolectric.buildActivity(home.class, toHome).setup();
        Intent toResult = nextFromApp();
        assertScreen(result10.class, toResult);
        result10 result = Robolectric.buildActivity(result10.class, toResult).setup().get();
        WebView web = result.findViewById(R.id.result10);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void foregroundNotificationOpensOnlyWithAResult() throws InterruptedException {
        AppStartTest.restartApp();
        p3_2.receiveInForeground("com.velnetra.westresult.action.RESULT12", "https://r.example/12");
        Intent start = nextFromApp();
        assertScreen(MainActivity.class, start);
        // The foreground path passes the URL on under the result extra of MainActivity's intent.
        assertEquals("https://r.example/12", start.getStringExtra("result"));
        // Empty and null URLs must start nothing and show the error toast; the toast log is
        // cleared each round so a toast left from the previous round cannot pass.
        for (String empty : new String[] {"", null}) {
            ShadowToast.reset();
            p3_2.receiveInForeground("com.velnetra.westresult.action.RESULT12", empty);
            assertNull(nextFromApp());
            assertEquals("some Error Fount Please Try Again", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void notificationOpenedBeforeStartWaitsForOneSignal() throws InterruptedException {
        p3_2.openNotification("com.velnetra.westresult.action.VIEW12", "https://r.example/v");
        // Before restart nothing starts; the open is held and only comes through once the app has
        // started again.
        assertNull(nextFromApp());
        AppStartTest.restartApp();
        Intent start = nextFromApp();
        assertScreen(MainActivity.class, start);
        // The held action comes through in the open extra.
        assertEquals("com.velnetra.westresult.action.VIEW12", start.getStringExtra("open"));
    }

    @Test
    public void homeOpensTheBoardsAndPrivacyAndShowsItsNativeAd() {
        home home = Robolectric.buildActivity(home.class).setup().get();
        shadowOf(main).idle();
        // After idling, the native ad container is expected to hold exactly one view.
        FrameLayout ad = home.findViewById(R.id.home_native_ads_adm);
        assertEquals(1, ad.getChildCount());
        int[] buttons = {R.id.home_view10, R.id.home_view12, R.id.home_privacy};
        Class<?>[] screens = {view10.class, view12.class, privacy.class};
        // Buttons and screens are matched by index: view10, view12, then privacy.
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            assertScreen(screens[i], shadowOf(home).getNextStartedActivity());
        }
        // A mediated ad without content is destroyed and a new one is asked for.
        ad.removeAllViews();
        b4.f30 empty = new b4.f30("com.google.ads.mediation.facebook.FacebookMediationAdapter", "h", "b", "c", null);
        // The test expects the content-less object to be destroyed at once and the container to
        // stay empty until the looper runs, when one ad view returns.
        new HomeNativeLoader(home).a(empty);
        assertTrue(empty.isDestroyed());
        assertEquals(0, ad.getChildCount());
        shadowOf(main).idle();
        assertEquals(1, ad.getChildCount());
    }

    /** Opens home with notifications off and the dialog flag on, and taps the dialog's button. */
    private home answerNotificationDialog(boolean rationaleDue) {
        AppSettings.notificationDialogEnabled = true;
        // Notifications are off and the dialog flag on, so home must show the dialog at setup;
        // rationaleDue sets what shouldShowRequestPermissionRationale answers.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", rationaleDue);
        home home = Robolectric.buildActivity(home.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's work run before the caller checks requests and intents.
        shadowOf(main).idle();
        return home;
    }

    @Test
    public void notificationDialogAsksForThePermissionOrOpensSettings() {
        // When a rationale is due the button requests POST_NOTIFICATIONS; otherwise it opens the
        // app-details settings screen for this package and requests nothing.
        home asked = answerNotificationDialog(true);
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        home settings = answerNotificationDialog(false);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        assertEquals("package:com.velnetra.westresult", next.getDataString());
        assertNull(shadowOf(settings).getLastRequestedPermission());
    }
}
