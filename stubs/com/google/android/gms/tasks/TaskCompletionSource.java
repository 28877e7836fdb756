// Stand-in for Google Play services Tasks (not served here): completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }

    public void setResult(T result) { task.complete(result, null); }

    public void setException(Exception e) { task.complete(null, e); }
}
