/*
 * Maps each Monitor.Kind ordinal to a switch case number from 1 to 5, e.g. CrashReport to 3; kinds
 * not listed keep the array default of 0.
 */
package com.raltevo.android.vhbuildertools.monitoring;

public abstract class CrashReportTypeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Monitor.Kind.values().length];
        mapping[Monitor.Kind.Analysis.ordinal()] = 1;
        mapping[Monitor.Kind.AnrReport.ordinal()] = 2;
        mapping[Monitor.Kind.CrashReport.ordinal()] = 3;
        mapping[Monitor.Kind.CrashShield.ordinal()] = 4;
        mapping[Monitor.Kind.ThreadCheck.ordinal()] = 5;
        $EnumSwitchMapping$0 = mapping;
    }
}
