package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.filter.SortOptionsPanel
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.ps.l
import kotlin.jvm.functions.Function1

/**
 * Sort sheet with no route arguments; the object is its own direction, and b() returns type.
 */
object SortBottomSheetDestination : com.raltevo.android.vhbuildertools.ps.a(), l<Unit>,
    com.raltevo.android.vhbuildertools.ps.e {
    
    override val baseRoute: String = "plp/sort_bottom_sheet"

    override val route: String = baseRoute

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
        val navScope = f()
        SortOptionsPanel(
                viewModel = navScope.d(SearchViewModel::class) as SearchViewModel,
                sortOptions = navScope.d(List::class) as List<Nothing>,
                onSortOptionSelected = navScope.d(Function1::class) as Function1<Any?, Unit>,
            )
    }

    override fun b(): com.raltevo.android.vhbuildertools.ps.c = type

    override fun invoke(navArgs: Unit): com.raltevo.android.vhbuildertools.ps.e = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "SortBottomSheetDestination"
}
