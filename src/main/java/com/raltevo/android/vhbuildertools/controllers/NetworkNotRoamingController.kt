/*
 * Covers work specs that require a NOT_ROAMING network. They are met only when the tracked state
 * is connected and not roaming.
 */
package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.work.NetworkType
import com.raltevo.android.vhbuildertools.work.TagFormatter.tagWithPrefix
import com.raltevo.android.vhbuildertools.constraints.NetworkState
import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class NetworkNotRoamingController(tracker: ConstraintsTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    /**
     * For example, a connected state that is roaming gives false || true, so the specs stay
     * constrained until roaming ends.
     */
    override fun isConstrained(value: NetworkState) = !value.isConnected || !value.isNotRoaming

    companion object {
        private val TAG = tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
