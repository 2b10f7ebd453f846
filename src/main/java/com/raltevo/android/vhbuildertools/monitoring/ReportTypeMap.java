/*
 * Gives a switch its case number per Monitor.Kind ordinal, Analysis 1 through ThreadCheck 5; any
 * kind not assigned here reads as 0.
 */
package com.raltevo.android.vhbuildertools.monitoring;

public abstract class ReportTypeMap {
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
