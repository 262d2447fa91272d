// Stand-in for the Firebase Realtime Database data snapshot, under the shrunk name the app uses.
// Written from the app's callers.
package b4;

/**
 * An immutable view of the data at one location: a Map (String keys) for an object node, else
 * the leaf value (String, Long, Double, Boolean), or null when nothing is stored there. Each
 * snapshot holds its own copy, so changing it does not change the tree.
 */
public final class xz {
    private final Object value;

    public xz(Object value) {
        this.value = value;
    }

    /** The value. */
    public Object b() {
        return value;
    }

    /** The value (same as {@link #b()}). */
    public Object c() {
        return value;
    }
}
