// Stand-in for FirebaseRemoteConfig: defaults, fetched and active configs for the application,
// with boolean lookups that read the active value, then the default.
package config;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.FetchMetadata;
import com.google.firebase.remoteconfig.internal.a_2;

import configstore.ConfigCache;
import configstore.ConfigSet;

import java.util.Locale;
import java.util.concurrent.Executor;

import p4.g_2;
import tasks.TaskResults;

public final class RemoteConfig {
    private static RemoteConfig instance;

    public final Context context;
    public final ConfigCache defaultsCache;
    public final ConfigCache activeCache;
    public final a_2 fetchHandler;
    /** Runs config work inline on the calling thread. */
    public final Executor executor = Runnable::run;

    private RemoteConfig(Context context) {
        this.context = context;
        defaultsCache = new ConfigCache(context, "defaults");
        activeCache = new ConfigCache(context, "activate");
        // Fetch work runs inline on the calling thread here; the SDK runs it on background
        // executors.
        fetchHandler = new a_2(Runnable::run, new ConfigCache(context, "fetch"),
                new FetchMetadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
    }

    /**
     * The instance for the running application (a new one when the application changed). The
     * application is looked up before the class lock is taken, so the lock is never held while
     * waiting on the host.
     */
    public static RemoteConfig getInstance() {
        Context app = currentApplication();
        synchronized (RemoteConfig.class) {
            if (instance == null || instance.context != app) {
                instance = new RemoteConfig(app);
            }
            return instance;
        }
    }

    private static Context currentApplication() {
        Object app;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not look up the running application", e);
        }
        if (app == null) {
            throw new IllegalStateException("No application is running yet");
        }
        return (Context) app;
    }

    public boolean getBoolean(String key) {
        Boolean value = booleanIn(activeCache.current(), key);
        if (value == null) {
            value = booleanIn(defaultsCache.current(), key);
        }
        return value != null && value;
    }

    /** Same as getBoolean. */
    public boolean a(String key) {
        return getBoolean(key);
    }

    /** Null when the set lacks the key or its text is not a boolean. */
    private static Boolean booleanIn(ConfigSet set, String key) {
        if (set == null) {
            return null;
        }
        String text = set.getString(key);
        if (text == null) {
            return null;
        }
        switch (text.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return Boolean.TRUE;
            case "0": case "false": case "f": case "no": case "n": case "off":
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    /** Makes the fetched config active; yields true when one newer than the active one was there. */
    public g_2<Boolean> activate() {
        synchronized (this) {
            ConfigSet fetched = fetchHandler.e.current();
            ConfigSet active = activeCache.current();
            if (fetched == null || (active != null && fetched.getFetchTime().equals(active.getFetchTime()))) {
                return TaskResults.completed(false);
            }
            // Unlike Firebase Remote Config, which then clears the fetched cache and updates A/B
            // experiments, this stub leaves the fetched set in place.
            return activeCache.put(fetched).thenTask(stored -> TaskResults.completed(true));
        }
    }
}
