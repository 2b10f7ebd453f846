/*
 * Covers work specs whose required network type is CONNECTED.
 */
package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.work.NetworkType
import com.raltevo.android.vhbuildertools.constraints.NetworkState
import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

class NetworkConnectedController(tracker: ConstraintsTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    /**
     * Both checks must pass, so a network that is connected but not validated still leaves the
     * matched specs unmet.
     */
    override fun isConstrained(value: NetworkState) = !value.isConnected || !value.isValidated
}
