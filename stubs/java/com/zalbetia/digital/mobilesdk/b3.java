// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class b3.java — a(): whether the SDK was killed remotely.
package com.zalbetia.digital.mobilesdk;

public final class b3 {
    public static boolean a() {
        return false;
    }
}
