/*
 * Applies one fixed action to its argument, chosen by the integer kind given at construction, so
 * each instance always does the same thing. Most kinds cast the argument to a NavArgumentBuilder
 * and set its nav type: Boolean, SKU, sizes, int or one of several holder types. Kind 23 builds a
 * two-destination checkout address graph and installs it on a NavHostFragment. A few kinds only
 * cast their argument or read a flag, and any kind outside 0..27 falls to the else branch, which
 * sets NavIntType. An argument of the wrong type for its kind throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import com.raltevo.android.vhbuildertools.address6.AddressChangeFragment
import com.raltevo.android.vhbuildertools.address6.AddressNewOrEditFragment
import com.raltevo.android.vhbuildertools.defaults2.DefaultConfig
import com.raltevo.android.vhbuildertools.arraynavtypes.SizesType
import com.raltevo.android.vhbuildertools.asyncimage.AsyncImagePainter
import com.raltevo.android.vhbuildertools.layout.Placeable
import com.raltevo.android.vhbuildertools.reviewsummary.NavArgumentConfigurer
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.navigation.routeOf
import com.raltevo.android.vhbuildertools.navtypes.BooleanNavType
import com.raltevo.android.vhbuildertools.navtypes.NavIntType
import com.raltevo.android.vhbuildertools.savedstate.DisplayReviewResponseHolder
import com.raltevo.android.vhbuildertools.savedstate.EnumTypeHolder
import com.raltevo.android.vhbuildertools.savedstate.PdpBottomSheetHolder
import com.raltevo.android.vhbuildertools.savedstate.SizeTypeHolder
import com.raltevo.android.vhbuildertools.savedstate.Sku5Holder
import com.raltevo.android.vhbuildertools.savedstate.SkuHolder
import com.raltevo.android.vhbuildertools.search.SearchResultsState
import com.raltevo.android.vhbuildertools.semantics.SemanticsScope

/**
 * Shared callback for navigation argument setup and a few screen callbacks; [kind] selects the behaviour.
 */
class DestinationConfigurer(val kind: Int) : (Any?) -> Any? {

    /**
     * The result is Unit for every kind except 25, which returns the cast painter state or null,
     * and 27, which returns a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0, 3, 13, 16, 22 -> {
            (arg as NavArgumentBuilder).type = BooleanNavType
            // Each type-setting branch ends in Unit, so it behaves like a NavArgumentBuilder.() ->
            // Unit lambda.
            Unit
        }
        1, 14, 20 -> {
            (arg as NavArgumentBuilder).type = SkuHolder
            Unit
        }
        2, 15, 21 -> {
            (arg as NavArgumentBuilder).type = SizesType
            Unit
        }
        4 -> {
            (arg as NavArgumentBuilder).type = PdpBottomSheetHolder
            Unit
        }
        5, 8, 10 -> {
            (arg as NavArgumentBuilder).type = DisplayReviewResponseHolder
            Unit
        }
        6 -> {
            (arg as NavArgumentBuilder).type = DefaultConfig
            Unit
        }
        7, 9 -> {
            (arg as NavArgumentBuilder).type = EnumTypeHolder
            Unit
        }
        11 -> {
            (arg as NavArgumentBuilder).type = SizeTypeHolder
            Unit
        }
        12 -> {
            (arg as NavArgumentBuilder).type = Sku5Holder
            Unit
        }
        17, 18 -> {
            (arg as NavArgumentBuilder).type = NavIntType
            Unit
        }
        19 -> {
            val builder = arg as NavArgumentBuilder
            builder.type = NavIntType
            // Only kind 19 marks its int argument nullable, so a null value is accepted; kinds 17
            // and 18 and the else branch leave nullable as it was.
            builder.nullable = true
            Unit
        }
        23 -> {
            // Builds the checkout address graph and installs it on the host's controller.
            val navHost = arg as NavHostFragment
            // The graph is built against this controller's navigatorProvider, so the
            // FragmentNavigator fetched below is the one this controller uses.
            val navController = navHost.navController
            val changeRoute = NavigationRoute.CHECKOUT_ADDRESS_CHANGE
            // The change-address route is both the graph's route and its start destination, so the
            // installed graph opens on AddressChangeFragment.
            val graphBuilder = NavGraphBuilder(navController.navigatorProvider, routeOf(changeRoute), null)
            graphBuilder.destination(
                FragmentNavigatorDestinationBuilder(
                    graphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                    routeOf(changeRoute),
                    AddressChangeFragment::class
                )
            )
            val newOrEditRoute = NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT
            val newOrEditDestination = FragmentNavigatorDestinationBuilder(
                graphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                routeOf(newOrEditRoute),
                AddressNewOrEditFragment::class
            )
            // The new-or-edit destination takes one argument, named by the route's argumentName
            // and configured by NavArgumentConfigurer with kind 25.
            newOrEditDestination.argument(newOrEditRoute.argumentName, NavArgumentConfigurer(25) as NavArgumentBuilder.() -> Unit)
            graphBuilder.destination(newOrEditDestination)
            // The graph is built only after both destinations are added, so both are in what
            // setGraph installs on the controller.
            navController.setGraph(graphBuilder.build(), null)
            Unit
        }
        24 -> {
            // Kinds 24 and 26 do nothing beyond the cast, so they only check the argument's type;
            // kind 24 also accepts null.
            arg as Placeable.PlacementScope?
            Unit
        }
        // Kind 25 returns its argument as a nullable AsyncImagePainter.State, so null passes
        // straight through.
        25 -> arg as AsyncImagePainter.State?
        26 -> {
            arg as SemanticsScope
            Unit
        }
        // Kind 27 returns true when the search results' details flag is false, and false when it
        // is set.
        27 -> !(arg as SearchResultsState).details.flag
        else -> {
            (arg as NavArgumentBuilder).type = NavIntType
            Unit
        }
    }
}
