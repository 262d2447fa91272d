// Stand-in for the Firebase Realtime Database reference (a location in the tree), under the
// shrunk name the app uses. Written from the app's callers.
package p6;

import u6.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A location in the in-process tree of a {@link v_2} connection. */
public final class b_2 {
    private final v_2 connection;
    private final List<String> path;

    b_2(v_2 connection, List<String> path) {
        this.connection = connection;
        this.path = Collections.unmodifiableList(path);
    }

    /** The child location; the path may hold several segments separated by '/'. */
    public b_2 c(String childPath) {
        List<String> p = new ArrayList<>(path);
        // Segments are not validated here, whereas Firebase throws DatabaseException for keys
        // holding '.', '#', '$', '[' or ']'.
        for (String segment : childPath.split("/")) {
            if (!segment.isEmpty()) {
                p.add(segment);
            }
        }
        return new b_2(connection, p);
    }

    /** Adds a value listener here: it gets the current value, then every change. */
    public m_2 a(m_2 listener) {
        connection.addListener(path, listener);
        return listener;
    }

    /** Removes the value listener from this location. */
    public void b(m_2 listener) {
        connection.removeListener(path, listener);
    }

    /**
     * Writes the value here, as the server side would (Map for an object node; String, Boolean
     * or a Number for a leaf; null deletes), and notifies the listeners on the main looper.
     */
    public void e(Object value) {
        connection.setValue(path, value);
    }

    /** A copy of the value stored here, or null. */
    public Object getValue() {
        return connection.getValue(path);
    }
}
