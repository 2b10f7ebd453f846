/*
 * Posts a DelayedTaskRunnable bound to this scheduler onto the main looper after a delay.
 * schedule() always cancels any pending post first, stores the wall-clock start time and posts
 * again; cancel() zeroes that time and removes the post. One MainHandler is created lazily and
 * shared by every instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Handler;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.measurement2.MainHandler;

public abstract class DelayedTaskScheduler {
    /**
     * Shared by all instances; volatile so the double-checked creation in getHandler publishes the
     * handler to other threads.
     */
    public static volatile MainHandler handler;
    public final AppContext context;
    public final DelayedTaskRunnable runnable;
    /**
     * Wall-clock time of the last successful schedule setup, reset to 0 by cancel().
     */
    public volatile long scheduledAt;

    public abstract void execute();

    public DelayedTaskScheduler(AppContext appContext) {
        Preconditions.checkNotNull(appContext);
        this.context = appContext;
        this.runnable = new DelayedTaskRunnable(this, appContext);
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay leaves the runnable cancelled and nothing posted; 0 posts with no
        // delay.
        if (delayMillis >= 0) {
            this.context.getClock().getClass();
            this.scheduledAt = System.currentTimeMillis();
            // postDelayed returns false when the looper is exiting; the failure is only logged and
            // scheduledAt stays set.
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.context.logger().error.log(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        MainHandler mainHandler;
        if (handler != null) {
            return handler;
        }
        // Locking on the class makes concurrent first callers create only one handler.
        synchronized (DelayedTaskScheduler.class) {
            if (handler == null) {
                handler = new MainHandler(this.context.getContext().getMainLooper());
            }
            mainHandler = handler;
        }
        return mainHandler;
    }
}
