// Stand-in for Firebase Remote Config's fetch metadata client: field a is the metadata
// preferences, holding the last fetch time and the minimum fetch interval.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences a;

    public FetchMetadata(SharedPreferences preferences) {
        a = preferences;
    }

    /** Milliseconds since the epoch of the last successful fetch, or -1 when none. */
    public long getLastFetchTimeMillis() {
        return a.getLong(LAST_FETCH_TIME, -1L);
    }

    public void setLastFetchTimeMillis(long millis) {
        a.edit().putLong(LAST_FETCH_TIME, millis).commit();
    }
}
