// Stand-in for the Firebase Analytics client behind FirebaseAnalytics (its field a), under the
// shrunk name the app uses. Written from the app's callers.
package h4;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the user properties set through {@link #b(w1_2)}, in memory. */
public final class h2_2 {
    private final Map<String, Object> userProperties = new LinkedHashMap<>();

    /** Runs the operation (sets its user property). */
    public void b(w1_2 operation) {
        // The operation runs at once on the calling thread and only updates this in-memory map,
        // while the Firebase SDK sends user properties to Google Analytics.
        operation.run();
    }

    synchronized void setUserProperty(String name, Object value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
