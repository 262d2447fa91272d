// Stand-in for the Firebase Remote Config continuation that drops a fetch result and yields a
// Void task.
package taskutil;

import p4.g_2;
import tasks.SuccessContinuation;
import tasks.TaskResults;

public final class DiscardResult implements SuccessContinuation<Object, Void> {
    @Override
    public g_2<Void> then(Object result) {
        return TaskResults.completed(null);
    }
}
