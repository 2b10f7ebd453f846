/*
 * Wraps a Runnable or Callable as a FutureTask that can order itself in a priority queue.
 * Background tasks sort first, then tasks sort by creation order using a sequence number taken
 * from a counter shared through TaskScheduler. Failures are logged under the task name before
 * being stored in the future.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurementinternal.TaskConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {
    public final TaskScheduler scheduler;
    public final long sequenceNumber;
    public final String taskName;
    public final boolean isBackground;

    public PriorityTask(TaskScheduler scheduler, Runnable runnable, boolean isBackground, String taskName) {
        super(runnable, null);
        this.scheduler = scheduler;
        TaskConfig.INSTANCE.getClass();
        com.raltevo.android.vhbuildertools.hh.p.j(taskName);
        // getAndIncrement gives each task a distinct, rising index; reaching Long.MAX_VALUE is
        // logged because the next value wraps to Long.MIN_VALUE.
        this.sequenceNumber = TaskScheduler.nextTaskIndex.getAndIncrement();
        this.taskName = taskName;
        this.isBackground = isBackground;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            scheduler.getLogger().error.log("Tasks index overflow");
        }
    }

    public PriorityTask(TaskScheduler scheduler, Callable callable, boolean isBackground, String taskName) {
        super(callable);
        this.scheduler = scheduler;
        TaskConfig.INSTANCE.getClass();
        com.raltevo.android.vhbuildertools.hh.p.j(taskName);
        this.sequenceNumber = TaskScheduler.nextTaskIndex.getAndIncrement();
        this.taskName = taskName;
        this.isBackground = isBackground;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            scheduler.getLogger().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityTask priorityTask = (PriorityTask) obj;
        boolean otherBackground = priorityTask.isBackground;
        boolean thisBackground = this.isBackground;
        // Example: a background task compared with a non-background one returns -1, so it comes
        // first whatever their indexes.
        if (thisBackground != otherBackground) {
            return thisBackground ? -1 : 1;
        }
        long otherIndex = priorityTask.sequenceNumber;
        long thisIndex = this.sequenceNumber;
        if (thisIndex < otherIndex) {
            return -1;
        }
        if (thisIndex > otherIndex) {
            return 1;
        }
        // Indexes come from one shared counter, so a tie is unexpected and is logged as a warning.
        this.scheduler.getLogger().warning.logValue(Long.valueOf(thisIndex), "Two tasks share the same index. index");
        return 0;
    }

    @Override
    public final void setException(Throwable throwable) {
        this.scheduler.getLogger().error.logValue(throwable, this.taskName);
        super.setException(throwable);
    }
}
