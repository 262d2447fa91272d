// Stand-in for the Firebase Realtime Database entry point (the database instance), under the
// shrunk name the app uses. Written from the app's callers.
package p6;

import u6.v_2;

import java.util.ArrayList;

/**
 * The database instance: an in-process tree, starting empty and online. Tests or the start
 * example put data with {@link #setValue(String, Object)} (or {@code b().c().c(path).e(value)});
 * listeners get it on the main looper (run it, e.g. shadowOf(getMainLooper()).idle()).
 */
public final class e_2 {
    private static e_2 instance;

    /** The connection: the tree, its listeners and the online state. */
    public final v_2 c = new v_2();

    private e_2() {
    }

    /** The instance. */
    public static synchronized e_2 b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** The root location. */
    public b_2 c() {
        return new b_2(c, new ArrayList<String>());
    }

    /** Goes online: events held while offline are delivered. */
    public void a() {
        c.setOnline(true);
    }

    /** Goes offline: events are held until {@link #a()}. */
    public void d() {
        // Firebase keeps raising local events for writes made while offline, but here listeners
        // hear nothing until a() runs.
        c.setOnline(false);
    }

    /** Writes the value at the path of the instance and notifies listeners. */
    public static void setValue(String path, Object value) {
        b().c().c(path).e(value);
    }

    /** A copy of the value stored at the path, or null. */
    public static Object getValue(String path) {
        return b().c().c(path).getValue();
    }

    /** Forgets the instance (its listeners get nothing more); the next b() starts empty and online. */
    public static synchronized void reset() {
        if (instance != null) {
            instance.c.close();
            instance = null;
        }
    }
}
