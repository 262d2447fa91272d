// Stand-in for the Firebase Analytics "set user property" operation, under the shrunk name the
// app uses (new w1_2(client, null, name, value, false), handed to client.b(...)). Written from the
// app's callers.
package h4;

/** Sets one user property on its client when run. */
public final class w1_2 implements Runnable {
    public final h2_2 client;
    /** Where the property comes from; null for the app itself. */
    public final String origin;
    public final String name;
    /** The value; null clears the property. */
    public final Object value;
    public final boolean flag;

    public w1_2(h2_2 client, String origin, String name, Object value, boolean flag) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("user property name must not be empty");
        }
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        client.setUserProperty(name, value);
    }
}
