/*
 * Makes the host's view model available to navigation destinations by comparing the current route
 * with two known routes.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.legacysizeguide.PdpScreenDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.RecommendedPdpBottomSheetDestination
import com.raltevo.android.vhbuildertools.navigator.a

// Provides the view model to the destinations that depend on it
@Composable
fun NavHostContent(navScope: a, host: PdpHost) {
    // Both checks make the identical call, so each matching route receives the same host.viewModel
    // instance.
    if (navScope.a.e().route == PdpScreenDestination.route) {
        navScope.a(PdpViewModel::class, host.viewModel)
    }
    if (navScope.a.e().route == RecommendedPdpBottomSheetDestination.route) {
        navScope.a(PdpViewModel::class, host.viewModel)
    }
}
