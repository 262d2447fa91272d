// Stand-in for the Firebase Realtime Database connection (p6.e_2's field c), under the shrunk name
// the app uses. Written from the app's callers.
package u6;

import android.os.Handler;
import android.os.Looper;

import b4.xz;
import p6.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The in-process database: a tree of nested Maps (String keys; leaves are String, Long, Double or
 * Boolean) plus the value listeners registered on its locations.
 *
 * <p>A listener gets the current value when added and the new value after every change to its
 * location. While offline nothing is delivered; going online delivers, to each listener, the
 * value at its location if it differs from the last one it got (or it has got none yet).
 * Events are delivered on the main looper; a listener removed before its event runs does not
 * get it. All methods may be called from any thread.
 */
public final class v_2 {
    private Object root; // a Map, a leaf, or null when empty
    private boolean online = true;
    private boolean closed;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final List<String> path;
        final m_2 listener;
        volatile boolean active = true;
        boolean delivered;
        Object last;

        Registration(List<String> path, m_2 listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    /** Runs the task on the connection's thread (the main looper). */
    public void h(Runnable task) {
        post(task);
    }

    public synchronized void setOnline(boolean online) {
        this.online = online;
        if (online) {
            sync();
        }
    }

    /** Delivers, if online, every value a listener has not got yet. */
    public synchronized void sync() {
        if (!online || closed) {
            return;
        }
        for (Registration r : registrations) {
            deliverIfChanged(r);
        }
    }

    public synchronized void addListener(List<String> path, m_2 listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        for (Registration r : registrations) {
            if (r.listener == listener && r.path.equals(path)) {
                return; // already registered here
            }
        }
        Registration r = new Registration(new ArrayList<>(path), listener);
        registrations.add(r);
        if (online && !closed) {
            deliverIfChanged(r);
        }
    }

    public synchronized void removeListener(List<String> path, m_2 listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                it.remove();
            }
        }
    }

    /** Stores the value at the path (null or an empty Map deletes it) and notifies listeners. */
    @SuppressWarnings("unchecked")
    public synchronized void setValue(List<String> path, Object value) {
        Object normalized = normalize(value);
        if (path.isEmpty()) {
            root = normalized;
        } else if (normalized == null) {
            if (root instanceof Map && delete((Map<String, Object>) root, path, 0)) {
                root = null;
            }
        } else {
            if (!(root instanceof Map)) {
                root = new LinkedHashMap<String, Object>();
            }
            Map<String, Object> node = (Map<String, Object>) root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object child = node.get(path.get(i));
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), child);
                }
                node = (Map<String, Object>) child;
            }
            node.put(path.get(path.size() - 1), normalized);
        }
        sync();
    }

    /** A copy of the value at the path, or null. */
    public synchronized Object getValue(List<String> path) {
        return copy(find(path));
    }

    /** Drops every listener; pending events are not delivered. Used when the instance is reset. */
    public synchronized void close() {
        closed = true;
        for (Registration r : registrations) {
            r.active = false;
        }
        registrations.clear();
    }

    private Object find(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static boolean delete(Map<String, Object> node, List<String> path, int i) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            node.remove(key);
        } else {
            Object child = node.get(key);
            if (child instanceof Map && delete((Map<String, Object>) child, path, i + 1)) {
                node.remove(key);
            }
        }
        return node.isEmpty();
    }

    private void deliverIfChanged(final Registration r) {
        Object current = find(r.path);
        if (r.delivered && Objects.equals(current, r.last)) {
            return;
        }
        r.delivered = true;
        r.last = copy(current);
        final xz snapshot = new xz(copy(current));
        post(new Runnable() {
            @Override
            public void run() {
                if (r.active) {
                    r.listener.a(snapshot);
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Turns a written value into tree form: Maps with String keys, Long/Double/String/Boolean leaves. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            // Doubles stay Doubles here, whereas Firebase hands back a whole-number Double such as
            // 2.0 as the Long 2.
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getKey() == null) {
                    throw new IllegalArgumentException("Map keys must not be null");
                }
                Object child = normalize(e.getValue());
                if (child != null) {
                    // Non-String keys are turned into Strings here, whereas Firebase rejects them
                    // with DatabaseException.
                    out.put(e.getKey().toString(), child);
                }
            }
            return out.isEmpty() ? null : out;
        }
        // The Firebase SDK also maps Lists and plain Java objects with getters into the tree, but
        // here they throw IllegalArgumentException.
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName()
                + " (use Map, String, Boolean or a Number)");
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return value;
    }
}
