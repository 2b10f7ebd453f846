/*
 * Runs a wrapped task after setting the current thread's priority to 0, the default level for
 * Android threads.
 */
package com.raltevo.android.vhbuildertools.concurrent;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int i) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.runnable.run();
    }
}
