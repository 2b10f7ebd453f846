package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.`is`.f
import com.raltevo.android.vhbuildertools.`is`.g
import com.raltevo.android.vhbuildertools.filter.FilterGroupSection
import com.raltevo.android.vhbuildertools.ps.l
import com.raltevo.android.vhbuildertools.ux.d

object FilterListDestination : com.raltevo.android.vhbuildertools.ps.a(),
    l<FilterListDestinationNavArgs> {
    
    override val baseRoute: String = "plp/filter_list"

    /**
     * The route holds a {groupName} placeholder; invoke(groupName) appends the value from f.l to
     * baseRoute.
     */
    override val route: String = "$baseRoute/{groupName}"

    override fun argsFrom(savedStateHandle: SavedStateHandle): FilterListDestinationNavArgs {
        // groupName is mandatory. A missing value throws RuntimeException rather than falling back
        // to a default.
        val groupName = f.k(savedStateHandle, "groupName")
            ?: throw RuntimeException("'groupName' argument is mandatory, but was not present!")
        return FilterListDestinationNavArgs(groupName = groupName)
    }

    override fun argsFrom(bundle: Bundle?): FilterListDestinationNavArgs {
        // The bundle may be null; an absent key then throws the same exception.
        val groupName = g.a.j(bundle, "groupName") as String?
            ?: throw RuntimeException("'groupName' argument is mandatory, but was not present!")
        return FilterListDestinationNavArgs(groupName = groupName)
    }

    override val arguments
        get() = listOf(
            d.y("groupName") {
                this.type = g.a
                // Non-nullable, matching the exceptions thrown by both argsFrom overloads.
                nullable = false
            }
        )

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b<FilterListDestinationNavArgs>.a() {
        // The screen takes groupName from the navigation args state.
        FilterGroupSection(null, this.a.value.groupName)
    }

    override fun b(): com.raltevo.android.vhbuildertools.ps.c =
        com.raltevo.android.vhbuildertools.ps.c.b.a

    public operator fun invoke(groupName: String): com.raltevo.android.vhbuildertools.ps.e {
        val groupNameArg = f.l("groupName", groupName)
        val routeBase = baseRoute
        
        return DestinationRouteImpl("$routeBase/$groupNameArg")
    }

    override fun invoke(navArgs: FilterListDestinationNavArgs): com.raltevo.android.vhbuildertools.ps.e {
        val groupName = navArgs.groupName
        // Delegates so both invoke overloads build the same route.
        return invoke(groupName = groupName)
    }

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "FilterListDestination"
}
