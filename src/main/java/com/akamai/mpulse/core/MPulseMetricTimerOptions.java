/*
 * Plain holder of two public option fields, null until set, each typed by a nested enum and passed
 * with metrics and timers to their beacons.
 */
package com.akamai.mpulse.core;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

@Keep
@PublicApi
public class MPulseMetricTimerOptions {
    public DuringAction duringAction;
    @Keep
    @PublicApi
    public enum DuringAction {
        SEND_DIRECT_BEACON,
        INCLUDE_ON_ACTION_BEACON;
    }

    public OnActionDuplicate onActionDuplicate;
    @Keep
    @PublicApi
    public enum OnActionDuplicate {
        OVERWRITE,
        IGNORE,
        SUM,
        SEND_DIRECT_BEACON;
    }
}
