// Stand-in for the Firebase Remote Config continuation that drops a stored config and yields a
// Void task.
package continuations;

import p4.g_2;
import tasks.SuccessContinuation;
import tasks.TaskResults;

public final class ToVoidContinuation implements SuccessContinuation<Object, Void> {
    @Override
    public g_2<Void> then(Object result) {
        return TaskResults.completed(null);
    }
}
