/*
 * Applies to work specs that require battery-not-low. A false tracker value marks them
 * constrained, and true reports them met through the base class.
 */
package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class BatteryNotLowController(tracker: ConstraintsTracker<Boolean>) : ConstraintController<Boolean>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow

    override fun isConstrained(value: Boolean) = !value
}
