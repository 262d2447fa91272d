// Stand-in for the Tasks API Tasks helper (Tasks.forResult / forException).
package tasks;

import p4.g_2;

public final class TaskResults {
    private TaskResults() {
    }

    public static <T> g_2<T> completed(T value) {
        g_2<T> task = new g_2<>();
        task.complete(value);
        return task;
    }

    public static <T> g_2<T> failed(Exception e) {
        g_2<T> task = new g_2<>();
        task.fail(e);
        return task;
    }
}
