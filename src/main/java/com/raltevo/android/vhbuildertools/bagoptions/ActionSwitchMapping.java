/*
 * Builds a table from each EditBagOption ordinal to a fixed case number, OVERVIEW 1 through SAVE
 * 6, so a switch over the option can branch on these stable numbers instead of raw ordinals.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.editbag.EditBagOption;

public abstract class ActionSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum when the class loads, so a constant not listed here keeps 0. Each
        // NoSuchFieldError catch lets the table still load if that constant is absent at run time.
        int[] iArr = new int[EditBagOption.values().length];
        try {
            iArr[EditBagOption.OVERVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EditBagOption.CHANGE_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[EditBagOption.CHANGE_COLOUR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[EditBagOption.QUANTITY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[EditBagOption.REMOVE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[EditBagOption.SAVE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
