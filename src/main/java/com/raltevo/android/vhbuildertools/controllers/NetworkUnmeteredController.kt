/*
 * Covers work specs that need an unmetered network. They are met while the tracked state is
 * connected and not metered.
 */
package com.raltevo.android.vhbuildertools.controllers

import android.os.Build
import com.raltevo.android.vhbuildertools.work.NetworkType
import com.raltevo.android.vhbuildertools.constraints.NetworkState
import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class NetworkUnmeteredController(tracker: ConstraintsTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val type = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED specs are matched only from API level R upward; on older devices
        // this controller ignores them.
        return type == NetworkType.UNMETERED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && type == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstrained(value: NetworkState) = !value.isConnected || value.isMetered
}
