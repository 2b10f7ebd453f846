/*
 * Forwards a finished Task to a TaskCallback and clears this listener's entry from the shared
 * pendingTasks map under taskId. As a Runnable on the main-thread handler, it removes that entry
 * when run. The callback fires only after both task and callback are set.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Looper;
import android.util.SparseArray;

import com.raltevo.android.vhbuildertools.ri.MainThreadHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

public final class TimeoutTaskListener implements OnCompleteListener, Runnable {
    /**
     * Bound to the main looper, so a posted run() executes on the main thread.
     */
    public static final MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper());

    public TaskCallback callback;

    public int taskId;

    public Task task;
    /**
     * Shared by all instances and keyed by taskId; both completion and run() delete from it.
     */
    public static final SparseArray pendingTasks = new SparseArray(2);
    public static final AtomicInteger nextId = new AtomicInteger();

    public final void notifyCallback() {
        // Without both a finished task and a callback there is nothing to deliver, so the call
        // does nothing and can be repeated later.
        if (this.task == null || this.callback == null) {
            return;
        }
        pendingTasks.delete(this.taskId);
        // Cancels a pending post of this listener, so run() does not fire after the result is
        // delivered.
        handler.removeCallbacks(this);
        TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            Task task = this.task;
            int i = TaskCallback.id;
            taskCallback.onTaskComplete(task);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        this.task = task;
        notifyCallback();
    }

    @Override // java.lang.Runnable
    public final void run() {
        pendingTasks.delete(this.taskId);
    }
}
