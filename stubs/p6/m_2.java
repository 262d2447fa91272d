// Stand-in for the Firebase Realtime Database value-event listener, under the shrunk name the app
// uses. Written from the app's callers.
package p6;

import b4.xz;

/** Receives the value at a database location: once when added, then after every change. */
public interface m_2 {
    /** The location's current data. */
    void a(xz snapshot);

    /** The listener was cancelled (never called by this in-process stand-in). */
    void b();
}
