/*
 * Scheduled work item whose execute step asks the stored FlushDispatcher to enqueue a flush. The
 * AppContext goes only to the ScheduledTask constructor.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public final class FlushTask extends ScheduledTask {
    public final FlushDispatcher dispatcher;

    public FlushTask(FlushDispatcher dispatcher, AppContext appContext) {
        super(appContext);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        this.dispatcher.enqueueFlush();
    }
}
