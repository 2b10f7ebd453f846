/*
 * Applies to work specs that require storage-not-low. A false tracker value keeps them
 * constrained, and true reports them met.
 */
package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class StorageNotLowController(tracker: ConstraintsTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresStorageNotLow

    override fun isConstrained(value: Boolean) = !value
}
