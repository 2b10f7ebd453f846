/*
 * Per-gesture state for CurveFitter.update: one Lsq2 SmoothingFilter for each axis, plus lastTime,
 * the previous event's time, which update uses to test the 40-unit end gap.
 */
package com.raltevo.android.vhbuildertools.x2;

import com.raltevo.android.vhbuildertools.j2.MathUtils;

public final class CurveState {
    public final SmoothingFilter xFilter;
    public final SmoothingFilter yFilter;
    public long lastTime;

    public CurveState() {
        SmoothingFilter.FilterType filterType = SmoothingFilter.FilterType.Lsq2;
        this.xFilter = new SmoothingFilter(false, filterType, 1, null);
        this.yFilter = new SmoothingFilter(false, filterType, 1, null);
        MathUtils.Companion.getClass();
    }
}
