/*
 * Composable body for a navigation destination that checks whether the current back stack entry's
 * route is found in the credit graph from CreditGraphHolder. When it is, it obtains a
 * CreditCheckViewModel scoped to the graph's own back stack entry and registers it as a dependency
 * on navScope. The membership test and the parent entry lookup are remembered in the composition
 * and recomputed only when their inputs change. Every start group call is paired with an end group
 * call, and the pairs must stay balanced if branches are edited.
 */
package com.raltevo.android.vhbuildertools.creditapplication2

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel
import com.raltevo.android.vhbuildertools.creditgraph.CreditGraphHolder
import com.raltevo.android.vhbuildertools.navigator.NavScope
import com.raltevo.android.vhbuildertools.hilt.HiltFactories
import com.raltevo.android.vhbuildertools.navigation.NavController
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uiutils.ComposeUtils
import com.raltevo.android.vhbuildertools.viewmodelcompose.ViewModelFactory

class CreditNavHost(val stateHolder: NavController) : Function3<NavScope, Composer, Int, Unit> {

    override fun invoke(navScope: NavScope, composer: Composer, changed: Int) {
        // If the caller left navScope's change bits unset, the composer is asked directly and 4
        // (changed) or 2 (unchanged) is merged in.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as Composer).changed(navScope)) 4 else 2)
        } else {
            changed
        }
        // Skips the body only when the masked bits equal 18 and the composer reports skipping. For
        // example, 2 plus bit 16 qualifies, while 4 plus bit 16 masks to 16 and does not.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val graph = CreditGraphHolder.graph
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(945822773)
            val currentEntry = navScope.destinationScope.backStackEntry()
            composerImpl.startReplaceGroup(-1585232407)
            val invalid = composerImpl.changed(currentEntry) or composerImpl.changed(graph)
            var isInGraph = composerImpl.rememberedValue()
            val destinationScope = navScope.destinationScope
            // Remembers whether the current destination belongs to the credit application graph
            if (invalid || isInGraph === Composer.Empty) {
                // requireNotNull throws IllegalArgumentException if the destination has no route.
                val route = requireNotNull(destinationScope.backStackEntry().destination.route)
                isInGraph = ComposeUtils.findDestination(graph, route) != null
                composerImpl.updateRememberedValue(isInGraph)
            }
            val belongsToGraph = isInGraph as Boolean
            composerImpl.endReplaceGroup()
            // Destinations outside the graph register no dependency, and no view model is created
            // for them.
            if (belongsToGraph) {
                val entry = destinationScope.backStackEntry()
                composerImpl.startReplaceGroup(296288068)
                val entryChanged = composerImpl.changed(entry)
                var parentEntry = composerImpl.rememberedValue()
                // The parent entry is looked up again by the graph's route whenever the current
                // entry changes.
                if (entryChanged || parentEntry === Composer.Empty) {
                    parentEntry = stateHolder.getBackStackEntry(graph.route)
                    composerImpl.updateRememberedValue(parentEntry)
                }
                val graphEntry = parentEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                // The view model is scoped to the graph's back stack entry
                composerImpl.startReplaceableGroup(1890788296)
                val factory = HiltFactories.createFactory(graphEntry, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                // Without a graph entry the view model is created with empty creation extras.
                val extras = if (graphEntry != null) graphEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelFactory.create(CreditCheckViewModel::class.java, graphEntry, factory, extras, composerImpl)
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                navScope.dependency(CreditCheckViewModel::class, viewModel)
            }
            composerImpl.endReplaceGroup()
        }
    }
}
