/*
 * Maps each DeliveryInstructionType ordinal to a case number (DELIVERY_OVERVIEW 1,
 * LEAVE_WITH_NEIGHBOUR 2, OTHER_INSTR 3) so switches branch on fixed numbers. Unlisted constants
 * read 0, and the catch skips a constant that is missing.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType;

public abstract class DeliveryModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DeliveryInstructionType.values().length];
        try {
            iArr[DeliveryInstructionType.DELIVERY_OVERVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeliveryInstructionType.LEAVE_WITH_NEIGHBOUR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DeliveryInstructionType.OTHER_INSTR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
