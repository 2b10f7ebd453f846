/*
 * Covers work specs that require a METERED network. They count as met only while the tracked
 * network state is both connected and metered.
 */
package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.work.NetworkType
import com.raltevo.android.vhbuildertools.work.TagFormatter.tagWithPrefix
import com.raltevo.android.vhbuildertools.constraints.NetworkState
import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class NetworkMeteredController(
    tracker: ConstraintsTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == NetworkType.METERED

    /**
     * For example, a connected but unmetered state gives false || true, so the specs stay
     * constrained.
     */
    override fun isConstrained(value: NetworkState): Boolean = !value.isConnected || !value.isMetered

    companion object {
        private val TAG = tagWithPrefix("NetworkMeteredCtrlr")
    }
}
