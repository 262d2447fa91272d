// Stand-in for the Tasks API Continuation: turns a finished task into the next result.
package tasks;

import p4.g_2;

public interface Continuation<T, R> {
    R then(g_2<T> task) throws Exception;
}
