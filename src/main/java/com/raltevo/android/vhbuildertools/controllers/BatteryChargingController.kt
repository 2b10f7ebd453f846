/*
 * Applies to work specs that require charging. A false tracker value leaves them constrained, and
 * true lets the base class report them met.
 */
package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.trackers.BatteryChargingTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class BatteryChargingController(
    tracker: BatteryChargingTracker
) : ConstraintController<Boolean>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresCharging

    override fun isConstrained(value: Boolean) = !value
}
