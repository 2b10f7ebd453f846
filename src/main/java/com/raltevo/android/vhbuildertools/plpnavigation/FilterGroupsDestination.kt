/*
 * Declares the filter-groups navigation destination, which takes no arguments. The object is both
 * the route and the Direction, so navigating to it needs no arguments and invoke returns the
 * object itself. Both argsFrom overloads yield Unit, and Content opens FilterScreen with the
 * scope's destinationsNavigator.
 */
package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.filter.FilterScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object FilterGroupsDestination : BaseRoute(), TypedDestinationSpec<Unit>,
    Direction {
    
    override val baseRoute: String = "plp/filter_groups"

    /**
     * With no placeholders, the full route equals baseRoute, which is also the path the object
     * navigates to as a Direction.
     */
    override val route: String = baseRoute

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
        FilterScreen(navigator = destinationsNavigator)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    override fun invoke(navArgs: Unit): Direction = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "FilterGroupsDestination"
}
