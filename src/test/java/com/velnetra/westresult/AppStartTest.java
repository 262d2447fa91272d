/*
 * Robolectric tests of app start-up and MainActivity's launch routing. Static helpers wait for the
 * background XML defaults, restart the Application and reset static flags and fakes;
 * NotificationHomeTest reuses them. Each test then drives MainActivity or home through its
 * lifecycle, advances the main looper's fake clock and drains started intents to check when home
 * opens and how often. Remote values are set through ConfigServer before launch.
 */
package com.velnetra.westresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.handlers.NotificationIntentOpener;
import app.handlers.NotificationOpener;
import app.settings.AppSettings;

import com.onesignal.p3_2;
import com.velnetra.westresult.ads.AppOpenManager;

import config.RemoteConfig;
import configserver.ConfigServer;
import configstore.ConfigSet;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Looper main = Looper.getMainLooper();

    /** Waits (bounded) until App's background thread has put new XML defaults. */
    static void awaitDefaults(ConfigSet before) throws InterruptedException {
        RemoteConfig config = RemoteConfig.getInstance();
        // Polls by object identity every 10 ms for at most 500 rounds, about five seconds, and
        // fails on the assertion below if the defaults never change.
        for (int i = 0; i < 500 && config.defaultsCache.current() == before; i++) {
            Thread.sleep(10);
        }
        assertTrue(config.defaultsCache.current() != before);
    }

    /** Starts the app again, as Android does on a later start of the process. */
    static void restartApp() throws InterruptedException {
        // Taken before onCreate so that the identity test in awaitDefaults sees the defaults this
        // start puts.
        ConfigSet before = RemoteConfig.getInstance().defaultsCache.current();
        RuntimeEnvironment.getApplication().onCreate();
        awaitDefaults(before);
    }

    static void reset() throws InterruptedException {
        // With null as the old value this waits until any defaults exist, so reset cannot race the
        // first start's background thread.
        awaitDefaults(null);
        p3_2.reset();
        ConfigServer.clear();
        AppSettings.showInterstitial = AppSettings.shareEnabled = AppSettings.shareUnlocked = false;
        AppSettings.stopShareFirstTimeDismissed = AppSettings.homeInterstitialAdEnabled = false;
        AppSettings.notificationDialogEnabled = AppSettings.backScreenInterstitialAdEnabled = false;
        AppSettings.firstTimeUser = AppSettings.adShowing = AppSettings.fullScreenAdShowing = false;
    }

    @Before
    public void setUp() throws InterruptedException {
        reset();
    }

    private MainActivity launch(Intent intent) {
        // Drives the activity through create, start and resume and returns the instance; the tests
        // advance the looper themselves.
        return Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().get();
    }

    private int homesStarted(MainActivity activity) {
        int count = 0;
        // Each poll removes one queued intent, so a call counts only starts since the previous
        // drain, and it fails if any start is not home.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; count++) {
            assertEquals(home.class.getName(), next.getComponent().getClassName());
        }
        return count;
    }

    @Test
    public void appStartLoadsDefaultsSharedFlagAndOneSignal() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the restarted app reads share_complete as true.
        app.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putBoolean("share_complete", true).commit();
        restartApp();
        RemoteConfig config = RemoteConfig.getInstance();
        assertTrue(config.getBoolean("home_interstitial_ad_enable"));
        assertFalse(config.a("share_enable"));
        // The defaults the first start stored are there for this start's splash flag.
        assertTrue(AppSettings.showInterstitial);
        // shareUnlocked is awaited by real-time polling, 100 rounds of 10 ms, rather than by
        // idling the looper.
        for (int i = 0; i < 100 && !AppSettings.shareUnlocked; i++) {
            Thread.sleep(10);
        }
        assertTrue(AppSettings.shareUnlocked);
        assertTrue(p3_2.p_2);
        assertTrue(p3_2.n instanceof NotificationIntentOpener);
        assertTrue(p3_2.o instanceof NotificationOpener);
    }

    @Test
    public void launchOpensHomeOnceWithExtras() {
        MainActivity main = launch(new Intent().putExtra("open", "src").putExtra("result", "https://r.example/x"));
        // Nine seconds of fake time let every looper task that comes due run before the started
        // intents are read.
        shadowOf(this.main).idleFor(Duration.ofSeconds(9));
        // home_interstitial_ad_enable (XML default on) showed the launch interstitial; home once.
        assertTrue(AppSettings.homeInterstitialAdEnabled);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(home.class.getName(), next.getComponent().getClassName());
        // The open and result extras are expected under souce_data and link on the home intent.
        assertEquals("src", next.getStringExtra("souce_data"));
        assertEquals("https://r.example/x", next.getStringExtra("link"));
        // Zero further starts after the first shows home opened exactly once.
        assertEquals(0, homesStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void splashFlagOnShowsInterstitialThenHome() {
        ConfigServer.set("home_interstitial_ad_enable", false);
        AppSettings.showInterstitial = true;
        MainActivity main = launch(new Intent());
        // Runs one task at a time, at most ten, so the check can stop while the ad is still
        // showing.
        for (int i = 0; i < 10 && !AppSettings.adShowing; i++) {
            shadowOf(this.main).runOneTask();
        }
        assertTrue(AppSettings.adShowing);
        assertEquals(0, homesStarted(main));
        // Idling lets the ad close; home must open then, once, and not again after nine more
        // seconds.
        shadowOf(this.main).idle();
        assertFalse(AppSettings.adShowing);
        assertEquals(1, homesStarted(main));
        shadowOf(this.main).idleFor(Duration.ofSeconds(9));
        assertEquals(0, homesStarted(main));
    }

    @Test
    public void splashFlagOffOpensHomeAfterTwoSeconds() {
        ConfigServer.set("home_interstitial_ad_enable", false);
        MainActivity main = launch(new Intent());
        // 1900 and 2100 ms bracket the expected 2 s delay: no home before, exactly one after.
        shadowOf(this.main).idleFor(Duration.ofMillis(1900));
        assertEquals(0, homesStarted(main));
        shadowOf(this.main).idleFor(Duration.ofMillis(200));
        assertEquals(1, homesStarted(main));
    }

    @Test
    public void homeOpensByEightSecondsAndOnlyOnce() throws InterruptedException {
        ConfigServer.set("home_interstitial_ad_enable", false);
        MainActivity main = launch(new Intent());
        // idle runs only tasks already due and does not move the fake clock, so the 2 s handler
        // stays pending.
        shadowOf(this.main).idle();
        assertEquals(0, homesStarted(main));
        // The fallback timer runs on real time; the 2 s handler has not come due on the looper.
        Thread.sleep(8200);
        shadowOf(this.main).idle();
        assertEquals(1, homesStarted(main));
        // Three more seconds pass the 2 s handler, which must not start a second home.
        shadowOf(this.main).idleFor(Duration.ofSeconds(3));
        assertEquals(0, homesStarted(main));
    }

    @Test
    public void firstRunIsMarkedAndLaterRunsAreNot() {
        launch(new Intent());
        // The first launch is expected to set firstTimeUser and store Existing User under
        // FIRST_TIME_USER in userDB2.
        shadowOf(main).idleFor(Duration.ofSeconds(2));
        assertTrue(AppSettings.firstTimeUser);
        assertEquals("Existing User", RuntimeEnvironment.getApplication()
                .getSharedPreferences("userDB2", Context.MODE_PRIVATE).getString("FIRST_TIME_USER", null));
        launch(new Intent());
        shadowOf(main).idleFor(Duration.ofSeconds(2));
        assertFalse(AppSettings.firstTimeUser);
    }

    @Test
    public void remoteValuesOverrideDefaultsWithinFetchInterval() throws InterruptedException {
        ConfigServer.set("share_enable", true);
        ConfigServer.set("notification_dialog_enable", false);
        ConfigServer.set("spl_screen_interstitial_enable", false);
        ConfigServer.set("home_interstitial_ad_enable", false);
        // Server values set before launch are expected to replace the XML defaults in the
        // AppSettings flags.
        launch(new Intent());
        shadowOf(main).idleFor(Duration.ofSeconds(2));
        assertTrue(AppSettings.shareEnabled);
        assertFalse(AppSettings.notificationDialogEnabled);
        assertTrue(AppSettings.backScreenInterstitialAdEnabled);
        restartApp();
        // After this restart the splash flag is expected off, whereas with only XML defaults the
        // first test expects it on.
        assertFalse(AppSettings.showInterstitial);
        // Within the minimum fetch interval a new server value is not fetched.
        ConfigServer.set("share_enable", false);
        launch(new Intent());
        shadowOf(main).idleFor(Duration.ofSeconds(2));
        // shareEnabled keeps the value fetched earlier although the server now says false.
        assertTrue(AppSettings.shareEnabled);
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundUnlessAnotherAdShows() {
        ActivityController<home> home = Robolectric.buildActivity(home.class).setup();
        shadowOf(main).idleFor(Duration.ofSeconds(2));
        // Reads the Application's private callback list by reflection and takes the last entry,
        // which must be the AppOpenManager.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        AppOpenManager manager = (AppOpenManager) callbacks.get(callbacks.size() - 1);
        b3.a_2 ad = manager.appOpenAd;
        // With adShowing set, returning to the foreground must not show the app-open ad.
        AppSettings.adShowing = true;
        home.pause().stop().restart().resume();
        shadowOf(main).idle();
        assertFalse(ad.isShown());
        AppSettings.adShowing = false;
        home.pause().stop().restart().resume();
        shadowOf(main).idle();
        assertTrue(ad.isShown());
        assertFalse(AppSettings.fullScreenAdShowing);
        // After showing, the manager is expected to hold a new non-null ad object in place of the
        // shown one.
        assertTrue(manager.appOpenAd != ad && manager.appOpenAd != null);
    }
}
