// Stand-in for the Tasks API SuccessContinuation: turns a successful result into the next task.
package tasks;

import p4.g_2;

public interface SuccessContinuation<T, R> {
    g_2<R> then(T result) throws Exception;
}
