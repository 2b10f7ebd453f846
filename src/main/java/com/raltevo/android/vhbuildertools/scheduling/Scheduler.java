/*
 * Contract for a backend that takes work specs to run, reports whether it is enabled, and cancels
 * work by its spec id.
 */
package com.raltevo.android.vhbuildertools.scheduling;

import com.raltevo.android.vhbuildertools.work.WorkSpec;

public interface Scheduler {
    void schedule(WorkSpec... workSpecs);

    boolean isEnabled();

    void cancel(String workSpecId);
}
