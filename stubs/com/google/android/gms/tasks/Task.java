// Stand-in for Google Play services Tasks (not served here): a result or failure that completes once.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean done;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() { return done; }

    public synchronized boolean isSuccessful() { return done && exception == null; }

    public synchronized T getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() { return exception; }

    void complete(T value, Exception failure) {
        List<Runnable> run;
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
            exception = failure;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            try {
                Task<R> inner = continuation.then(this);
                inner.whenDone(() -> next.getTask().complete(inner.result, inner.exception));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.getTask();
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        return continueWithTask(executor, t -> t.exception != null ? Tasks.forException(t.exception) : continuation.then(t.result));
    }

    /** The listener runs on the main thread once the task is complete. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(() -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this)));
        return this;
    }
}
