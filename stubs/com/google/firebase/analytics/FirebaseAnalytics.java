// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics).
// Written from the app's callers.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import h4.h2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps what the app logs in memory, readable by tests through {@link #getLoggedEvents()}. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The client; user properties go through {@code a.b(new h4.w1_2(...))}. */
    public final h2_2 a = new h2_2();

    private final List<Event> events = new ArrayList<>();

    /** One logged event: its name and a copy of its parameters (null when none were given). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics() {
    }

    /** The instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event with its parameters. */
    public void a(String name, Bundle params) {
        // An empty name throws here, while Firebase Analytics drops an invalid event and logs an
        // error.
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("event name must not be empty");
        }
        // Events stay in this process only; nothing is uploaded as Firebase Analytics would do.
        Event event = new Event(name, params == null ? null : new Bundle(params));
        synchronized (events) {
            events.add(event);
        }
    }

    /** The events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** Forgets the instance, its events and user properties. */
    public static synchronized void reset() {
        instance = null;
    }
}
