// Stand-in for the Firebase Remote Config backend: an in-process table of the values a fetch
// returns. A test or the start example fills it; it starts empty.
package configserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer {
    private static final Map<String, String> values = new HashMap<>();

    private ConfigServer() {
    }

    /** Publishes a value (stored as its text, as the backend does). */
    public static synchronized void set(String key, Object value) {
        values.put(key, String.valueOf(value));
    }

    /** Removes every value. */
    public static synchronized void clear() {
        values.clear();
    }

    /** What a fetch receives: a copy of the published values. */
    public static synchronized Map<String, String> fetch() throws IOException {
        return new HashMap<>(values);
    }
}
