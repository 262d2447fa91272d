/*
 * Starts the app. After the ad SDK call and a read of the interstitial flag, a background thread
 * wires the two notification handlers and parses the bundled defaults XML into a key-value map. It
 * stores that map as a ConfigSet in the remote config's defaults cache and then reads the share
 * flag from preferences. Separately, the main looper builds AppOpenManager two seconds later.
 */
package com.velnetra.westresult;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;


import app.handlers.NotificationIntentOpener;
import app.handlers.NotificationOpener;

import com.onesignal.p3_2;
import com.velnetra.westresult.ads.AppOpenManager;

import config.RemoteConfig;

import configstore.ConfigSet;

import continuations.ToVoidContinuation;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.settings.AppSettings;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        r2.m_2.a(getApplicationContext(), new AppInitCallback());
        // This is read before the background thread below starts, so it cannot depend on the
        // defaults that thread stores.
        AppSettings.showInterstitial = RemoteConfig.getInstance().getBoolean("spl_screen_interstitial_enable");
        Runnable r = new Runnable() {
            @Override
            public void run() {

                NotificationOpener notificationOpener = new NotificationOpener();
                notificationOpener.context = getApplicationContext();

                NotificationIntentOpener notificationIntentOpener = new NotificationIntentOpener();
                notificationIntentOpener.context = getApplicationContext();
                // OneSignal Initialization
                p3_2.A(App.this);
                p3_2.S("YOUR_ONESIGNAL_APP_ID");

                p3_2.V(true);
                p3_2.n = notificationIntentOpener;
                if (p3_2.p_2) {
                    p3_2.i();
                }
                p3_2.o = notificationOpener;

                // Read the bundled remote config defaults from XML
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                Context configContext = remoteConfig.context;
                // A duplicate key keeps its last value. If resources are missing or parsing fails
                // midway, whatever was gathered, possibly nothing, is still stored below.
                HashMap<String, String> defaultsMap = new HashMap<>();
                try {
                    Resources resources = configContext.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                        int eventType = xml.getEventType();
                        String tagName = null;
                        String key = null;
                        String value = null;
                        // For an entry holding key k and value v, the key and value start tags set
                        // tagName and their text events fill key and value. Each end tag clears
                        // tagName, so text between elements is skipped, and the entry end tag
                        // stores k mapped to v.
                        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = xml.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xml.getName().equals("entry")) {
                                    if (key != null && value != null) {
                                        defaultsMap.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig",
                                                "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    // Reset after every entry so a key or value never carries over
                                    // into the next entry.
                                    key = null;
                                    value = null;
                                }
                                tagName = null;
                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                if (tagName.equals("key")) {
                                    key = xml.getText();
                                } else if (tagName.equals("value")) {
                                    value = xml.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }

                ConfigSet defaults;
                try {
                    defaults = new ConfigSet(new JSONObject(defaultsMap), ConfigSet.DEFAULT_FETCH_TIME,
                            new JSONArray(), new JSONObject());
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    // The share flag is also read on this failure path, so it is set whether or
                    // not the defaults get stored.
                    AppSettings.shareUnlocked = getSharedPreferences("shared", Context.MODE_PRIVATE).getBoolean("share_complete", false);
                    Thread.currentThread().interrupt();
                    return;
                }
                remoteConfig.defaultsCache.put(defaults).thenTask(new ToVoidContinuation());
                AppSettings.shareUnlocked = getSharedPreferences("shared", Context.MODE_PRIVATE).getBoolean("share_complete", false);
                Thread.currentThread().interrupt();
            }
        };
        // Running this work off the main thread lets onCreate return without waiting for the XML
        // parse or the cache write.
        Thread thread = new Thread(r);
        thread.start();
        // 2000 ms after startup, posted on the main looper.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing App.this gives the manager the application itself rather than an
                // activity context.
                new AppOpenManager(App.this);
            }
        }, 2000);
    }

}
