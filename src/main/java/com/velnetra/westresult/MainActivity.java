/*
 * Acts as the launch screen. It schedules a fallback redirect to home after eight seconds, starts
 * either an interstitial load or a delayed refresh task, resolves any incoming link, fetches then
 * activates remote config, captures the open and result extras, and records whether this is a
 * first run. redirectHome is the single exit to home and passes the captured extras on.
 * redirectState guards it, and the timer is cancelled when redirecting or stopping.
 */
package com.velnetra.westresult;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.handlers.EmptyCallback;
import app.handlers.MainInterstitialLoader;
import app.handlers.MainRefreshTask;
import app.handlers.MainRemoteConfigListener;

import appcore.AppContainer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.p3_2;

import config.RemoteConfig;

import configstore.FetchContinuation;

import configtasks.ActivateStep;

import deeplinks.LinkResolver;

import g.i_2;

import java.util.Timer;
import java.util.TimerTask;

import links.LinkSuccessListener;

import listeners.LinkFailureListener;

import app.settings.AppSettings;

import tasks.TaskHandle;

import taskutil.DiscardResult;

public class MainActivity extends i_2 {
    public boolean redirectDone;
    public Boolean pendingRedirect = false;
    public RemoteConfig remoteConfig;
    public String openSource, resultLink;
    public Bundle intentExtras;
    public MainInterstitialLoader adListener;
    public Timer redirectTimer;
    /**
     * Holds 1 until redirectHome runs and 0 afterwards; only the value 1 lets a redirect proceed.
     */
    public int redirectState = 1;
    public b3.a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        r2.m_2.a(this, new EmptyCallback());
        adListener = new MainInterstitialLoader(this);
        redirectTimer = new Timer();
        TimerTask redirect = new HomeRedirectTask(this);
        // Fallback: if nothing calls redirectHome within 8000 ms, HomeRedirectTask does it on the
        // UI thread.
        redirectTimer.schedule(redirect, 8000);
        // When interstitials are off, MainRefreshTask is posted after 2000 ms instead of loading
        // an ad.
        if (AppSettings.showInterstitial) {
            r2.e_2.a_2 builder = new r2.e_2.a_2();
            b3.a_2.b(getApplicationContext(), getString(R.string.s_p_Interstital_ads_unit), new r2.e_2(builder), adListener);
        } else {
            new Handler().postDelayed(new MainRefreshTask(this), 2000);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        p3_2.e(0);

        FirebaseAnalytics.getInstance(getApplicationContext());
        remoteConfig = RemoteConfig.getInstance();

        LinkResolver linkResolver;
        synchronized (LinkResolver.class) {
            linkResolver = AppContainer.getInstance().get(LinkResolver.class);
        }
        TaskHandle linkTask = linkResolver.getLink(getIntent());
        linkTask.addSuccessListener(this, new LinkSuccessListener());
        linkTask.addFailureListener(this, new LinkFailureListener());

        // Fetch the remote config, then activate it
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.fetchHandler;
        // Uses the interval stored in the fetch handler's preferences, falling back to the
        // handler's constant when none is saved.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i);
        // Chain order: fetch, drop the fetch result, activate on the remote config executor, then
        // report completion to MainRemoteConfigListener with this activity.
        fetchHandler.e.b()
                .continueWith(fetchHandler.c, new FetchContinuation(fetchHandler, minimumFetchInterval))
                .thenTask(new DiscardResult())
                .thenTaskOn(remoteConfig.executor, new ActivateStep(remoteConfig))
                .addCompleteListener(this, new MainRemoteConfigListener(this));

        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            try {
                openSource = intentExtras.getString("open");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            try {
                resultLink = intentExtras.getString("result", null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences userPrefs = getSharedPreferences("userDB2", MODE_PRIVATE);
        SharedPreferences.Editor userPrefsEditor = userPrefs.edit();
        // The marker is absent only on a first launch. It is then written with apply, which saves
        // asynchronously, so later launches count as an existing user.
        if ((userPrefs.getString("FIRST_TIME_USER", null)) == null) {
            AppSettings.firstTimeUser = true;
            userPrefsEditor.putString("FIRST_TIME_USER", "Existing User");
            userPrefsEditor.apply();
        } else {
            AppSettings.firstTimeUser = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redirects only when the interstitial was shown and dismissed; redirectHome acts once.
        if (redirectDone && pendingRedirect) {
            redirectHome();
        }
    }

    public final void redirectHome() {
        if (redirectState == 1) {
            redirectTimer.cancel();
            redirectDone = true;
            redirectState = 0;
            Intent intent = new Intent(getApplicationContext(), home.class);
            // openSource is put under this key even when null, while link is added only when a
            // result extra was present.
            intent.putExtra("souce_data", openSource);
            if (resultLink != null) {
                intent.putExtra("link", resultLink);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onStop() {
        // Cancelling here stops the pending fallback redirect once the activity is no longer
        // visible; Timer.cancel has no effect if the timer was already cancelled.
        redirectTimer.cancel();
        super.onStop();
    }
}
