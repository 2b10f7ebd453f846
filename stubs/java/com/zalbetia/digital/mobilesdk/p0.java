// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class p0.java
// Only the members CallbackDispatcher's last kind calls: f() and c(state).
package com.zalbetia.digital.mobilesdk;

/** SDK run state. */
public final class p0 {
    public enum a { SDK_RUNNING, SDK_STOPPED }

    private static a state = a.SDK_RUNNING;

    /** Prepares the state holder before it is read. */
    public static void f() {
    }

    public static boolean c(a expected) {
        return state == expected;
    }
}
