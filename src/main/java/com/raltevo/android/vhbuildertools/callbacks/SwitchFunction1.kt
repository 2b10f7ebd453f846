/*
 * Runs one of many small callbacks from a single Function1, chosen by the kind passed at
 * construction, so one instance always runs the same branch. Each branch casts the untyped
 * argument to the type it needs. It then hands the argument to a helper function object, builds a
 * map or grid value, tears down a MapView's stored state, installs a payment navigation graph, or
 * just returns Unit or false. Cast-only branches still throw when given null or an argument of the
 * wrong type. Kinds 26 to 28 and every unlisted kind share the same fallback.
 */
package com.raltevo.android.vhbuildertools.callbacks

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import com.raltevo.android.vhbuildertools.accountpages.AccountFragment
import com.raltevo.android.vhbuildertools.allreviews.AllReviewsFragment
import com.raltevo.android.vhbuildertools.bag.BagFragment
import com.raltevo.android.vhbuildertools.bagaction.DeliveryPdpFragment
import com.raltevo.android.vhbuildertools.carousel2.InfluencerFragment
import com.raltevo.android.vhbuildertools.clicks.FreeFormatFragment
import com.raltevo.android.vhbuildertools.closeaccount.CloseAccountFragment
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesFragment
import com.raltevo.android.vhbuildertools.plpnavigation.FilterListDestination
// import com.raltevo.android.vhbuildertools.filter.SearchFilterPreviews (unused here; out of the build)
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.raltevo.android.vhbuildertools.home.HomeFragment
import com.raltevo.android.vhbuildertools.carousel.HomeFragment as HomeFeedFragment
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment
import com.raltevo.android.vhbuildertools.loyaltyfaq.FaqFragment
import com.raltevo.android.vhbuildertools.loyaltysignin.LoyaltySignInFragment
import com.raltevo.android.vhbuildertools.makepayment.ChooseAmountFragment
import com.raltevo.android.vhbuildertools.makepayment2.MakeAPaymentSuccessFragment
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapTagData
import com.google.maps.android.compose.MarkerState
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.raltevo.android.vhbuildertools.otheramount.OtherAmountFragment
import com.raltevo.android.vhbuildertools.parentpage.ParentPageFragment
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment
import com.raltevo.android.vhbuildertools.pdpevents.PdpFragment
import com.raltevo.android.vhbuildertools.plp.PlpFragment
// import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment (unused here; out of the build)
import com.raltevo.android.vhbuildertools.productlist2.ProductListFragment
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.reviewsummary.NavArgumentConfigurer
import com.raltevo.android.vhbuildertools.shopcategories.InnerLevelCategoriesFragment
import com.raltevo.android.vhbuildertools.shopcategories.ShopPageFragment
import com.raltevo.android.vhbuildertools.wishlist3.BagFragment as WishlistFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

// The main graph below names its routes GraphRoute.X (MainNavGraph.kt keeps Business for its own).
private typealias GraphRoute = NavigationRoute

// Runs one of several small lambdas, chosen by kind.
class SwitchFunction1(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Helpers such as StringNavArgumentType are created anew on every call, so no state carries
     * over from one invocation to the next.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 0 to 4 have identical bodies: each passes the NavArgumentBuilder to
        // StringNavArgumentType and returns its result.
        0 -> StringNavArgumentType().invoke(value as NavArgumentBuilder)

        1 -> StringNavArgumentType().invoke(value as NavArgumentBuilder)

        2 -> StringNavArgumentType().invoke(value as NavArgumentBuilder)

        3 -> StringNavArgumentType().invoke(value as NavArgumentBuilder)

        4 -> StringNavArgumentType().invoke(value as NavArgumentBuilder)

        // The cast is the only work done here; a null or non-String argument throws before Unit is
        // returned.
        5 -> {
            value as String
            Unit
        }

        // Returns a new CameraPositionState built from the given camera position; nothing is
        // stored on this object.
        6 -> CameraPositionState(value as CameraPosition)

        7 -> {
            value as MapView
            Unit
        }

        8 -> {
            // The tag is read before anything else and cleared last. The cast throws if the tag is
            // null or is not MapTagData, so a second call on the same MapView fails at this point.
            val mapView = value as MapView
            val holder = mapView.tag as MapTagData
            // Removes the component callbacks that were kept in the tag holder from the view's
            // context.
            mapView.context.unregisterComponentCallbacks(holder.componentCallbacks)
            val lifecycleCallbacks = holder.lifecycleObserver
            // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED. An
            // observer at CREATED or later is moved to DESTROYED, while one still at INITIALIZED,
            // or already DESTROYED, is left alone.
            if (lifecycleCallbacks.currentLifecycleState > Lifecycle.State.INITIALIZED) {
                lifecycleCallbacks.moveToLifecycleState(Lifecycle.State.DESTROYED)
            }
            mapView.tag = null
            Unit
        }

        // Unlike the other Marker branches, this one returns the Boolean false instead of Unit.
        9 -> {
            value as Marker
            false
        }

        10 -> {
            value as Marker
            Unit
        }

        11 -> {
            value as Marker
            Unit
        }

        12 -> {
            value as Marker
            Unit
        }

        // Wraps the given LatLng in a new MarkerState.
        13 -> MarkerState(value as LatLng)

        // Makes the item span the full row. With a grid of 3 columns, maxLineSpan is 3 and the
        // result is GridItemSpan(3). A maxLineSpan of 0 or less throws IllegalArgumentException
        // before any span is built.
        14 -> {
            val scope = value as LazyGridItemSpanScope
            val maxLineSpan = scope.maxLineSpan
            if (maxLineSpan <= 0) {
                throw IllegalArgumentException("The span value should be higher than 0")
            }
            GridItemSpan(maxLineSpan)
        }

        // Kinds 15 to 19 and 22 to 24 only cast a search sort option, filter group or filter, then
        // return Unit.
        15 -> {
            value as SearchProductsResponse.SortOption
            Unit
        }

        16 -> {
            value as SearchProductsResponse.FilterGroup
            Unit
        }

        17 -> {
            value as SearchProductsResponse.Filter
            Unit
        }

        18 -> {
            value as SearchProductsResponse.Filter
            Unit
        }

        19 -> {
            value as SearchProductsResponse.Filter
            Unit
        }

        // Passes the composable-calls builder to FilterListDestinationRegistration and returns its
        // result.
        20 -> FilterListDestinationRegistration().invoke(value as ManualComposableCallsBuilder)

        // Passes the host fragment to MainNavGraph and returns its result.
        21 -> MainNavGraph().invoke(value as NavHostFragment)

        22 -> {
            value as SearchProductsResponse.Filter
            Unit
        }

        23 -> {
            value as SearchProductsResponse.Filter
            Unit
        }

        24 -> {
            value as SearchProductsResponse.Filter
            Unit
        }

        // Builds a payment graph of four fragment destinations and installs it on this host's
        // NavController.
        25 -> {
            val navHost = value as NavHostFragment
            val navController = navHost.navController
            val chooseAmount = GraphRoute.MAKE_A_PAYMENT_CHOOSE_AMOUNT
            // The choose-amount route is passed as the start destination and the graph's own route
            // is null, so the graph opens on ChooseAmountFragment, which is registered under that
            // same route just below.
            val builder = NavGraphBuilder(navController.navigatorProvider, route(chooseAmount), null)
            val navigatorProvider = builder.provider
            // Each destination takes the FragmentNavigator from the builder's provider and is
            // keyed by route(...) of its NavigationRoute entry.
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(chooseAmount),
                    ChooseAmountFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(GraphRoute.MAKE_A_PAYMENT_OTHER_AMOUNT),
                    OtherAmountFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(GraphRoute.MAKE_A_PAYMENT_PAYMENT_METHOD),
                    PaymentMethodFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(GraphRoute.MAKE_A_PAYMENT_CONFIRMATION),
                    MakeAPaymentSuccessFragment::class
                )
            )
            // setGraph replaces whatever graph the controller held before and passes null start
            // arguments.
            val graph = builder.build()
            navController.setGraph(graph, null)
            Unit
        }

        // Kinds 26 to 28 pass the argument to ShopCategoryClickIgnored without any cast.
        26 -> ShopCategoryClickIgnored().invoke(value)

        27 -> ShopCategoryClickIgnored().invoke(value)

        28 -> ShopCategoryClickIgnored().invoke(value)

        else -> {
            // Any kind not listed above, negative or greater than 28, ends up here, so an unknown
            // kind never fails on dispatch.
            ShopCategoryClickIgnored().invoke(value)
        }
    }
}
