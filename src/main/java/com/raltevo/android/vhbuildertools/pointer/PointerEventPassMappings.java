/*
 * Maps PointerEventPass ordinals to switch case numbers: Initial 1, Final 2, Main 3; any other
 * ordinal stays 0.
 */
package com.raltevo.android.vhbuildertools.pointer;

public abstract class PointerEventPassMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        int[] mapping = new int[PointerEventPass.values().length];
        try {
            mapping[PointerEventPass.Initial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PointerEventPass.Final.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PointerEventPass.Main.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
