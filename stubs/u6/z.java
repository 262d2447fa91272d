// Stand-in for the Firebase Realtime Database connection state constant the app reads (u6.z.b),
// under the shrunk name the app uses. Written from the app's callers.
package u6;

/** State of a {@link v_2} connection. */
public enum z {
    /** Online: events are delivered. */
    b
}
