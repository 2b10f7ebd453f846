// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
package com.soltefen.mobile.logging;

public final class LogFactory {
    private LogFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }
}
