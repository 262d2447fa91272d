/*
 * Tracks foreground and background through activity lifecycle callbacks, and is also the load
 * callback for its own app-open ad. The constructor registers for lifecycle events and starts the
 * first load; j stores the ad and f clears it. When an activity starts after the app went to the
 * background, showAdIfAvailable takes the stored ad, attaches a callback that reloads after
 * dismissal or a failed show, and shows it on that activity.
 */
package com.velnetra.westresult.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.settings.AppSettings;

import com.velnetra.westresult.App;
import com.velnetra.westresult.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows an app-open ad each time the app comes back to the foreground, unless another full-screen
 * ad is on screen. App creates it two seconds after start.
 */
public final class AppOpenManager extends b3.b_2 implements Application.ActivityLifecycleCallbacks {
    public final App app;
    /**
     * Null while loading or after a failed load; it is taken and cleared before each show, so one
     * ad is never shown twice.
     */
    public b3.a_2 appOpenAd;
    /**
     * Set only in onActivityStopped and cleared on the next start, so one return to the foreground
     * triggers at most one show attempt.
     */
    public boolean inBackground = false;
    /**
     * Activities started since this manager was created. When the last one stops without
     * finishing, the app has gone to the background: a newly started screen starts before the old
     * one stops.
     */
    public final Set<Activity> startedActivities = new HashSet<>();

    public AppOpenManager(App app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        b3.a_2.b(app, app.getString(R.string.app_open_ads), new r2.e_2(new r2.e_2.a_2()), this);
    }

    @Override
    public final void j(Object ad) {
        appOpenAd = (b3.a_2) ad;
    }

    @Override
    public final void f(r2.k_2 loadAdError) {
        appOpenAd = null;
    }

    public final void showAdIfAvailable(Activity activity) {
        if (AppSettings.adShowing || AppSettings.fullScreenAdShowing) {
            return;
        }
        if (appOpenAd == null) {
            // With no ad ready, a load starts and nothing shows now; the next return to the
            // foreground can use the loaded ad.
            loadAd();
            return;
        }
        b3.a_2 ad = appOpenAd;
        appOpenAd = null;
        ad.c(new androidx.fragment.app.r_2() {
            @Override
            public void k() {
                AppSettings.fullScreenAdShowing = true;
            }

            @Override
            public void e() {
                AppSettings.fullScreenAdShowing = false;
                loadAd();
            }

            @Override
            public void i() {
                loadAd();
            }
        });
        ad.e(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        if (inBackground) {
            inBackground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities.remove(activity);
        // Finishing or rotating the last activity is not treated as going to the background.
        if (startedActivities.isEmpty() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
