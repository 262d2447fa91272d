// Stand-in for the Tasks API completion listener (OnCompleteListener, shrunk name p4.c_2).
package p4;

/** Told once the task it was added to has finished, successfully or not. */
public interface c_2<T> {
    void c(g_2<T> task);
}
