/*
 * Creates the Arrow and Hand pointer icon constants once at class load, each from a fixed integer
 * code.
 */
package com.raltevo.android.vhbuildertools.pointer;

public abstract class PointerIconTypes {
    public static final PointerIcon Arrow = new PointerIcon(1000);
    public static final PointerIcon Hand;

    static {
        new PointerIcon(1007);
        new PointerIcon(1008);
        Hand = new PointerIcon(1002);
    }
}
