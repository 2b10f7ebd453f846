package com.raltevo.android.vhbuildertools.controllers

import com.raltevo.android.vhbuildertools.constraints.WorkConstraintsTracker
import com.raltevo.android.vhbuildertools.trackers.ConstraintsTracker
import com.raltevo.android.vhbuildertools.model.WorkSpec

/**
 * Tracks changes in a particular constraint and reports them to a [WorkConstraintsTracker].
 */
abstract class ConstraintController<T>(val tracker: ConstraintsTracker<T>) {
    /**
     * Both lists are rebuilt together by replace, and the ids follow the same order as the work
     * specs.
     */
    val matchingWorkSpecs: MutableList<WorkSpec> = mutableListOf()
    val matchingWorkSpecIds: MutableList<String> = mutableListOf()
    var state: T? = null
    var callback: WorkConstraintsTracker? = null

    /**
     * Returns `true` if the [WorkSpec] has constraints relevant to this controller.
     */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /**
     * Returns `true` if the [value] does NOT meet the constraints
     * relevant to this controller.
     */
    abstract fun isConstrained(value: T): Boolean

    /**
     * Replaces the tracked [workSpecs] with those that have this controller's constraint.
     * The callback is always notified on a call to this method.
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        workSpecs.forEach {
            if (hasConstraint(it)) matchingWorkSpecs.add(it)
        }
        matchingWorkSpecs.forEach { matchingWorkSpecIds.add(it.id) }
        if (matchingWorkSpecs.isEmpty()) {
            // With nothing left to track, the listener is dropped so tracker updates stop reaching
            // this controller.
            tracker.removeListener(this)
        } else {
            tracker.addListener(this)
        }
        // Always notify the callback with the current state.
        notifyCallback(callback, state)
    }

    fun notifyCallback(callback: WorkConstraintsTracker?, state: T?) {
        // An empty match list or a missing callback skips notification entirely.
        if (matchingWorkSpecs.isEmpty() || callback == null) {
            return
        }
        // A null state means no reading yet, so matching work is reported as not met until one
        // arrives.
        if (state == null || isConstrained(state)) {
            callback.onConstraintsNotMet(matchingWorkSpecs)
        } else {
            callback.onConstraintMet(matchingWorkSpecs)
        }
    }
}
