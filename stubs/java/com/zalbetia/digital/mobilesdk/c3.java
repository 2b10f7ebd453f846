// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class c3.java — session collector: a = its listener, b = collecting.
package com.zalbetia.digital.mobilesdk;

public final class c3 {
    private static final c3 INSTANCE = new c3();
    public Object a;
    public boolean b;

    public static c3 b() {
        return INSTANCE;
    }
}
