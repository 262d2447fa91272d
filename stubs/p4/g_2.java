// Stand-in for the Tasks API task (Task, shrunk name p4.g_2): a result that completes once,
// continuations chained on it, and activity-bound listeners delivered on the main looper.
package p4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;

public class g_2<T> {
    /** Runs a continuation on the thread that completed the task. */
    private static final Executor INLINE = Runnable::run;

    private final Object lock = new Object();
    private final List<Runnable> whenDone = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public g_2() {
    }

    /** True once the task has finished with a result rather than an exception. */
    public final boolean o() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A failed task throws IllegalStateException here, whereas the Tasks API throws
            // RuntimeExecutionException, which wraps the failure.
            if (exception != null) {
                throw new IllegalStateException("Task failed", exception);
            }
            return result;
        }
    }

    /** The failure, or null while running or after success. */
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void complete(T value) {
        finish(value, null);
    }

    public final void fail(Exception e) {
        // A null exception is replaced here, whereas the Tasks API rejects a null exception with
        // NullPointerException.
        finish(null, e != null ? e : new IllegalStateException("Task failed"));
    }

    private void finish(T value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    /** Runs r when the task finishes, or now if it already has. */
    private void whenDone(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                whenDone.add(r);
                return;
            }
        }
        r.run();
    }

    private void copyTo(g_2<T> other) {
        Exception e = getException();
        if (e != null) {
            other.fail(e);
        } else {
            other.complete(getResult());
        }
    }

    /** Runs the continuation on the executor with this task, finished or failed; its return value is the new task's result. */
    public final <R> g_2<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        g_2<R> next = new g_2<>();
        whenDone(() -> executor.execute(() -> {
            R value;
            try {
                value = continuation.then(this);
            } catch (Exception e) {
                next.fail(e);
                return;
            }
            next.complete(value);
        }));
        return next;
    }

    /** On success, runs the continuation inline with the result; the new task follows the task it returns. A failure passes straight through. */
    public final <R> g_2<R> thenTask(SuccessContinuation<? super T, R> continuation) {
        // The continuation runs inline on the completing thread, whereas onSuccessTask without an
        // executor runs it on the main thread in the Tasks API.
        return thenTaskOn(INLINE, continuation);
    }

    /** Like thenTask, with the continuation run on the given executor. */
    public final <R> g_2<R> thenTaskOn(Executor executor, SuccessContinuation<? super T, R> continuation) {
        g_2<R> next = new g_2<>();
        whenDone(() -> {
            Exception failure = getException();
            if (failure != null) {
                next.fail(failure);
                return;
            }
            T value = getResult();
            executor.execute(() -> {
                g_2<R> inner;
                try {
                    inner = continuation.then(value);
                } catch (Exception e) {
                    next.fail(e);
                    return;
                }
                if (inner == null) {
                    next.fail(new NullPointerException("Continuation returned null"));
                } else {
                    inner.whenDone(() -> inner.copyTo(next));
                }
            });
        });
        return next;
    }

    public final g_2<T> addCompleteListener(Activity activity, c_2<T> listener) {
        whenDone(() -> deliver(activity, () -> listener.c(this)));
        return this;
    }

    public final g_2<T> addSuccessListener(Activity activity, SuccessListener<? super T> listener) {
        whenDone(() -> {
            if (getException() == null) {
                T value = getResult();
                deliver(activity, () -> listener.onSuccess(value));
            }
        });
        return this;
    }

    public final g_2<T> addFailureListener(Activity activity, FailureListener listener) {
        whenDone(() -> {
            Exception failure = getException();
            if (failure != null) {
                deliver(activity, () -> listener.onFailure(failure));
            }
        });
        return this;
    }

    /** Posts to the main looper; a listener bound to an activity that is destroyed by then is dropped. */
    private static void deliver(Activity activity, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a destroyed activity drops the call here, whereas the Tasks API removes
            // activity-scoped listeners as soon as the activity stops.
            if (activity != null && activity.isDestroyed()) {
                return;
            }
            call.run();
        });
    }
}
