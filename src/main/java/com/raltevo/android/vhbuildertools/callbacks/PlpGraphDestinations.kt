package com.raltevo.android.vhbuildertools.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.raltevo.android.vhbuildertools.plp.PromoNavComposable
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.plp.filterSheetContent
import com.raltevo.android.vhbuildertools.plp.sortOptionsSheetContent
import com.raltevo.android.vhbuildertools.plpnavigation.FiltersBottomSheetDestination
import com.raltevo.android.vhbuildertools.plpnavigation.PlpScreenDestination
import com.raltevo.android.vhbuildertools.plpnavigation.SortBottomSheetDestination
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.manualcomposablecalls.dialogComposable
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * Registers the PLP graph's manual destinations (screen, sort and filter sheets) on its nav host
 * builder (ActionHandler kind 3).
 */
class PlpGraphDestinations(private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val builder = p1 as ManualComposableCallsBuilder
        val host = target as SearchViewModel
        // Registers the PLP graph's three destinations, all bound to the same view model.
        // The sort and filter sheets are dialog destinations (bottom-sheet stand-in).
        builder.composable(PlpScreenDestination) {
            @Suppress("UNCHECKED_CAST")
            (PromoNavComposable(host) as Function3<DestinationScope<Unit>, Composer, Int, Unit>)
                .invoke(this, currentComposer, 0)
        }
        builder.dialogComposable(SortBottomSheetDestination) {
            Column(content = sortOptionsSheetContent(host) { destinationsNavigator.navigateUp() })
        }
        builder.dialogComposable(FiltersBottomSheetDestination) {
            Column(content = filterSheetContent(host))
        }
    }
}
