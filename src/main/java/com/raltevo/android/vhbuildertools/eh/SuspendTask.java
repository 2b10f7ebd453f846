/*
 * Holds a ConnectionState and a cause code, and when run passes that cause to the state's suspend
 * method.
 */
package com.raltevo.android.vhbuildertools.eh;

public final class SuspendTask implements Runnable {
    public final ConnectionState state;
    public final int cause;

    public SuspendTask(ConnectionState state, int cause) {
        this.state = state;
        this.cause = cause;
    }

    @Override
    public final void run() {
        this.state.suspend(this.cause);
    }
}
