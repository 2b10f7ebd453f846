package com.raltevo.android.vhbuildertools.navigation5

import com.raltevo.android.vhbuildertools.ps.NestedNavGraphSpec

/**
 * Stores all registered navigation graphs by their route.
 */
class NavGraphRegistry {

    private val graphsByRoute = mutableMapOf<String, NestedNavGraphSpec>()

    /**
     * Registers [navGraph] and, recursively, its nested graphs.
     */
    fun registerNavGraph(navGraph: NestedNavGraphSpec) {
        // put runs before the check, so on a conflict the new graph has already replaced the old
        // entry when the exception is thrown.
        val previousEntry = graphsByRoute.put(navGraph.route, navGraph)
        // Identity check: registering the same instance again is allowed; only a different graph
        // under a taken route throws.
        if (previousEntry != null && previousEntry !== navGraph) {
            throw IllegalArgumentException(
                "Registering multiple navigation graphs with same route ('${navGraph.route}') is not allowed."
            )
        }
        // Nested graphs share this one map, so their routes must be unique across the whole tree.
        navGraph.nestedNavGraphs.forEach { registerNavGraph(it) }
    }
}
