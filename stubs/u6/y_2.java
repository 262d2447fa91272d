// Stand-in for the Firebase Realtime Database task the app schedules on the connection
// (connection.h(new y_2(connection))), under the shrunk name the app uses. Written from the
// app's callers.
package u6;

/** Brings every listener of the connection up to date with the tree (does nothing offline). */
public final class y_2 implements Runnable {
    private final v_2 connection;

    public y_2(v_2 connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.sync();
    }
}
