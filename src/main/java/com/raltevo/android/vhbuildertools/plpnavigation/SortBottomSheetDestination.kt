/*
 * Declares the sort-options bottom sheet destination. Content builds the dependency scope and
 * pulls from it the SearchViewModel, the list of sort options to show and the handler to call when
 * one is picked. It then renders SortOptionsPanel with them, so the navigating code must supply
 * all three. argsFrom ignores its input because the route has no placeholders.
 */
package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.filter.SortOptionsPanel
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

/**
 * Sort sheet with no route arguments; the object is its own direction, and its style is type.
 */
object SortBottomSheetDestination : BaseRoute(), TypedDestinationSpec<Unit>,
    Direction {
    
    override val baseRoute: String = "plp/sort_bottom_sheet"

    override val route: String = baseRoute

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
        // One scope serves all three typed lookups, and each require finds its dependency by type.
        val navScope = buildDependencies()
        SortOptionsPanel(
                viewModel = navScope.require<SearchViewModel>(),
                sortOptions = navScope.require<List<SearchProductsResponse.SortOption>>(),
                onClick = navScope.require<(SearchProductsResponse.SortOption) -> Unit>(),
            )
    }

    /**
     * Must stay below type: properties initialize in declaration order, so an earlier position
     * would read type before it is assigned.
     */
    override val style: DestinationStyle = type

    /**
     * With no arguments the route is fixed, so the object itself is returned.
     */
    override fun invoke(navArgs: Unit): Direction = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "SortBottomSheetDestination"
}
