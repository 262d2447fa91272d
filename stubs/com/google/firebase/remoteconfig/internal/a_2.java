// Stand-in for Firebase Remote Config's fetch handler (shrunk name a_2): g the fetch metadata,
// e the cache of the last fetched config, c the executor fetches run on, i the default minimum
// fetch interval.
package com.google.firebase.remoteconfig.internal;

import configstore.ConfigCache;

import java.util.concurrent.Executor;

public final class a_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 12L * 60L * 60L;

    public final Executor c;
    public final ConfigCache e;
    public final FetchMetadata g;

    public a_2(Executor c, ConfigCache e, FetchMetadata g) {
        this.c = c;
        this.e = e;
        this.g = g;
    }
}
