// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class o.java — holder of the lazily made session manager.
package com.zalbetia.digital.mobilesdk;

public final class o {
    public static c4 a_8;
}
