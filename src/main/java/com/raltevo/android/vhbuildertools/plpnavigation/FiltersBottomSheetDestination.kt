package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.filter.FilterDestination
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.ps.l

/**
 * Bottom-sheet destination with no arguments; the object is its own direction.
 */
object FiltersBottomSheetDestination : com.raltevo.android.vhbuildertools.ps.a(), l<Unit>,
    com.raltevo.android.vhbuildertools.ps.e {
    
    override val baseRoute: String = "plp/filters_bottom_sheet"

    override val route: String = baseRoute

    /**
     * b() returns this instead of the shared default, which marks the destination as a sheet.
     */
    public val type: com.raltevo.android.vhbuildertools.lr.b = com.raltevo.android.vhbuildertools.lr.b.a

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        return Unit
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b<Unit>.a() {
        FilterDestination(
                viewModel = f().d(SearchViewModel::class) as SearchViewModel,
            )
    }

    override fun b(): com.raltevo.android.vhbuildertools.ps.c = type

    override fun invoke(navArgs: Unit): com.raltevo.android.vhbuildertools.ps.e = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "FiltersBottomSheetDestination"
}
