package com.raltevo.android.vhbuildertools.navigation5

import androidx.navigation.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.spec.Destination

/**
 * Collects [flow] through a [NavigationEventCollector], so the given collector receives the
 * [com.raltevo.android.vhbuildertools.ps.ArgsDestination]s found for its [c]s.
 */
class NavigationTransform(
    private val flow: Flow<c>
) : suspend (FlowCollector<Destination>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Destination>) {
        // Each call wraps its own collector and collects flow again, so callers never share a
        // downstream.
        flow.collect(NavigationEventCollector(collector))
    }
}
