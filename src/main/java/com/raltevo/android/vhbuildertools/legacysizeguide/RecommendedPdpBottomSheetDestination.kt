package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.recommended.RecommendedPdpBottomSheet
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.spec.ArgsDestination
import com.raltevo.android.vhbuildertools.spec.BaseDestination
import com.raltevo.android.vhbuildertools.spec.DestinationRoute
import com.raltevo.android.vhbuildertools.spec.DestinationStyle
import com.raltevo.android.vhbuildertools.style.BottomSheetStyle

/**
 * Recommended products sheet with no route arguments; the object is its own route.
 */
object RecommendedPdpBottomSheetDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {

    override val baseRoute: String = "pdp/recommended_pdp_bottom_sheet"

    override val route: String = "pdp/recommended_pdp_bottom_sheet"

    override val type: DestinationStyle = BottomSheetStyle

    override val arguments: List<Nothing>
        get() = emptyList()

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    @Composable
    override fun AppComponentProvider<Unit>.Content() {
        // Its data comes from the PdpViewModel found in dependencies rather than from nav args;
        // the cast throws if that lookup returns another type.
        RecommendedPdpBottomSheet(
            dependencies().find(PdpViewModel::class) as PdpViewModel,
        )
    }

    /**
     * No arguments to encode, so the fixed route is returned unchanged.
     */
    override fun invoke(navArgs: Unit): DestinationRoute = this

    override fun toString(): String = "RecommendedPdpBottomSheetDestination"
}
