/*
 * Calls resume on a captured ConnectionState, so the call can be queued as a Runnable.
 */
package com.raltevo.android.vhbuildertools.eh;

public final class ResumeTask implements Runnable {
    public final ConnectionState state;

    public ResumeTask(ConnectionState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        this.state.resume();
    }
}
