// Stand-in for Firebase Remote Config's fetch step: fetches from the config server when the last
// fetch is older than the minimum interval, stores the result as the fetched config and records
// the fetch time in the metadata preferences.
package configstore;

import com.google.firebase.remoteconfig.internal.FetchMetadata;
import com.google.firebase.remoteconfig.internal.a_2;

import configserver.ConfigServer;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import p4.g_2;
import tasks.Continuation;

public final class FetchContinuation implements Continuation<ConfigSet, ConfigSet> {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Gets the cached fetched-config task; returns the cached set when not due, else the newly fetched one. */
    @Override
    public ConfigSet then(g_2<ConfigSet> cachedTask) throws Exception {
        FetchMetadata metadata = fetchHandler.g;
        long now = System.currentTimeMillis();
        long last = metadata.getLastFetchTimeMillis();
        boolean due = last < 0 || now - last >= minimumFetchIntervalSeconds * 1000L || now < last;
        if (!due) {
            return cachedTask.o() ? cachedTask.getResult() : null;
        }
        // Reads the in-process table with no network call, so none of the SDK's throttling or
        // backoff applies.
        ConfigSet fetched = new ConfigSet(new JSONObject(ConfigServer.fetch()), new Date(now),
                new JSONArray(), new JSONObject());
        g_2<ConfigSet> stored = fetchHandler.e.put(fetched);
        if (!stored.o()) {
            throw stored.getException();
        }
        metadata.setLastFetchTimeMillis(now);
        return fetched;
    }
}
