/*
 * Declares the filters destination, which takes no arguments and is shown as a bottom sheet. The
 * object serves as its own Direction, and both argsFrom overloads yield Unit. Content hands
 * FilterDestination the SearchViewModel taken from the dependencies that the navigating code
 * supplies.
 */
package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.filter.FilterDestination
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet

object FiltersBottomSheetDestination : BaseRoute(), TypedDestinationSpec<Unit>,
    Direction {
    
    override val baseRoute: String = "plp/filters_bottom_sheet"

    override val route: String = baseRoute

    /**
     * style returns this instead of the default style, which marks the destination as a sheet.
     */
    public val type: DestinationStyle = DestinationStyleBottomSheet

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        return Unit
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // A SearchViewModel must be among the dependencies built for this destination, because
        // require looks it up by type.
        FilterDestination(
                viewModel = buildDependencies().require<SearchViewModel>(),
            )
    }

    /**
     * Kotlin initializes properties in declaration order, so type must stay above this line; if it
     * moved below, style would read it before it is set.
     */
    override val style: DestinationStyle = type

    override fun invoke(navArgs: Unit): Direction = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "FiltersBottomSheetDestination"
}
