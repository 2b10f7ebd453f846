/*
 * Re-exports Arrow and Hand from PointerIconTypes, so both holders refer to the same PointerIcon
 * objects.
 */
package com.raltevo.android.vhbuildertools.pointer;

public final class PointerIcons {
    public static final PointerIcons Instance = new PointerIcons();
    public static final PointerIcon Arrow = PointerIconTypes.Arrow;
    public static final PointerIcon Hand = PointerIconTypes.Hand;

    private PointerIcons() {
    }
}
