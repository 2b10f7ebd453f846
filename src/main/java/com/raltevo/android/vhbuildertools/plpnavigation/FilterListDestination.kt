/*
 * Declares the filter-list destination, which carries one mandatory groupName argument. invoke
 * builds a Direction by serializing the name into the path. When the screen opens, argsFrom reads
 * the name back from a SavedStateHandle or a Bundle, and Content passes it to FilterGroupSection.
 * The key groupName must match across route, arguments, both argsFrom overloads and invoke, or
 * lookups will miss the value.
 */
package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.filter.FilterGroupSection

object FilterListDestination : TypedDestinationSpec<FilterListDestinationNavArgs> {
    
    override val baseRoute: String = "plp/filter_list"

    /**
     * The route holds a {groupName} placeholder; invoke(groupName) appends the serialized value to
     * baseRoute.
     */
    override val route: String = "$baseRoute/{groupName}"

    override fun argsFrom(savedStateHandle: SavedStateHandle): FilterListDestinationNavArgs {
        val groupName = DestinationsStringNavType.get(savedStateHandle, "groupName")
            ?: throw RuntimeException("'groupName' argument is mandatory, but was not present!")
        return FilterListDestinationNavArgs(groupName = groupName)
    }

    override fun argsFrom(bundle: Bundle?): FilterListDestinationNavArgs {
        val groupName = DestinationsStringNavType.safeGet(bundle, "groupName")
            ?: throw RuntimeException("'groupName' argument is mandatory, but was not present!")
        return FilterListDestinationNavArgs(groupName = groupName)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("groupName") {
                this.type = DestinationsStringNavType
                nullable = false
            }
        )

    @Composable
    override fun DestinationScope<FilterListDestinationNavArgs>.Content() {
        // The screen takes groupName from the navigation args.
        FilterGroupSection(groupName = navArgs.groupName)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    public operator fun invoke(groupName: String): Direction {
        // Serialization may encode the value; a plain name such as Shoes gives the path
        // plp/filter_list/Shoes.
        val groupNameArg = DestinationsStringNavType.serializeValue("groupName", groupName)
        val routeBase = baseRoute
        
        return Direction("$routeBase/$groupNameArg")
    }

    override fun invoke(navArgs: FilterListDestinationNavArgs): Direction {
        val groupName = navArgs.groupName
        // Delegates to the string overload, so both ways of navigating build the same path.
        return invoke(groupName = groupName)
    }

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun toString(): String = "FilterListDestination"
}
