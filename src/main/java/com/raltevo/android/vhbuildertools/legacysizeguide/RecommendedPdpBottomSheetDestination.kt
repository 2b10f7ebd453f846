/*
 * Declares an argument-free bottom-sheet destination that is its own Direction. It renders the
 * aliased BagScreen with the PdpViewModel taken from the destination's dependencies.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
// The sheet body is bag2.BagScreen: the one composable taking the PdpViewModel (recommended products + bag footer).
import com.raltevo.android.vhbuildertools.bag2.BagScreen as RecommendedPdpBottomSheet
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet

object RecommendedPdpBottomSheetDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {

    override val baseRoute: String = "pdp/recommended_pdp_bottom_sheet"

    override val route: String = "pdp/recommended_pdp_bottom_sheet"

    /**
     * DestinationStyleBottomSheet makes this destination open as a sheet rather than as a full
     * screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val arguments: List<Nothing>
        get() = emptyList()

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * No arguments exist, so both overloads return Unit without reading the bundle or the saved
     * state.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The view model is looked up from the destination's dependencies rather than created
        // here, so the sheet uses whichever PdpViewModel the navigation host registers.
        RecommendedPdpBottomSheet(
            buildDependencies().require<PdpViewModel>(),
        )
    }

    /**
     * Returns the object itself, since the route has no segments to fill.
     */
    override fun invoke(navArgs: Unit): Direction = this

    override fun toString(): String = "RecommendedPdpBottomSheetDestination"
}
