package com.raltevo.android.vhbuildertools.navigation5

import androidx.navigation.c
import com.raltevo.android.vhbuildertools.navutils.findDestinationForEntry
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.ps.ArgsDestination
import com.raltevo.android.vhbuildertools.spec.Destination
import com.raltevo.android.vhbuildertools.ps.NestedNavGraphSpec

/**
 * Looks up the destination of each [c] and forwards it downstream when it is an [ArgsDestination];
 * [NestedNavGraphSpec]s are skipped.
 */
class NavigationEventCollector(
    private val downstream: FlowCollector<Destination>,
) : FlowCollector<c> {

    override suspend fun emit(value: c) {
        // Used as a statement, so any other destination type is dropped; only ArgsDestination
        // values reach downstream, in the order received.
        when (val destination = value.findDestinationForEntry()) {
            is ArgsDestination -> downstream.emit(destination)
            is NestedNavGraphSpec -> Unit
        }
    }
}
