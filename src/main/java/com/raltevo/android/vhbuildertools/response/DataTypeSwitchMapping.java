/*
 * Builds a table indexed by DataType ordinal that maps NUMBER to 1, LONG to 2 and every other
 * constant to 0, for use as switch case numbers.
 */
package com.raltevo.android.vhbuildertools.response;

import com.raltevo.android.vhbuildertools.datatype.DataType;

public abstract class DataTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DataType.values().length];
        // A NoSuchFieldError for either constant is caught, which leaves that slot at 0.
        try {
            mapping[DataType.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DataType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
