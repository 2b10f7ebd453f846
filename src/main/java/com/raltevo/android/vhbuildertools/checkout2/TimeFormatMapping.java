package com.raltevo.android.vhbuildertools.checkout2;

import com.raltevo.android.vhbuildertools.timeslot.TimeSlot;

/**
 * Maps time slot periods AM, PM and NO to switch cases 1, 2 and 3; unknown ordinals stay 0.
 */
public abstract class TimeFormatMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TimeSlot.Period.values().length];
        try {
            mapping[TimeSlot.Period.AM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeSlot.Period.PM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeSlot.Period.NO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
