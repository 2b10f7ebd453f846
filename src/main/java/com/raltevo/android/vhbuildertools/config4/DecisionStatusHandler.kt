/*
 * Function object that forwards every received status to updateStatus.
 */
package com.raltevo.android.vhbuildertools.config4

object DecisionStatusHandler : (AbTasty.Status) -> Unit {
    override fun invoke(status: AbTasty.Status) {
        AbTasty.updateStatus(status)
    }
}
