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
import com.raltevo.android.vhbuildertools.filter.SearchFilterPreviews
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
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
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

// The main graph below names its routes Business.X.
private typealias Business = NavigationRoute

// Runs one of several small lambdas, chosen by kind.
class SwitchFunction1(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts value to the type that kind expects. A kind paired with the wrong argument
     * type throws ClassCastException, so each kind must only ever be given its own input type.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val builder = value as NavArgumentBuilder
            builder.type = NavType.StringType
            Unit
        }

        1 -> {
            val builder = value as NavArgumentBuilder
            builder.type = NavType.StringType
            Unit
        }

        2 -> {
            val builder = value as NavArgumentBuilder
            builder.type = NavType.StringType
            Unit
        }

        3 -> {
            val builder = value as NavArgumentBuilder
            builder.type = NavType.StringType
            Unit
        }

        4 -> {
            val builder = value as NavArgumentBuilder
            builder.type = NavType.StringType
            Unit
        }

        5 -> {
            // This kind and the other cast-only kinds check the argument's type and do nothing
            // else, returning Unit.
            value as String
            Unit
        }

        // Kinds 6 and 13 return a helper wrapping the camera position or coordinate instead of
        // Unit.
        6 -> CameraPositionState(value as CameraPosition)

        7 -> {
            value as MapView
            Unit
        }

        8 -> {
            val mapView = value as MapView
            // The tag is expected to be the MapViewHolder set when the view was created. A missing
            // or different tag makes this cast throw.
            val holder = mapView.tag as MapTagData
            // The component callbacks are unregistered against the same context the map view was
            // attached to. After this, the context no longer holds the holder, and the holder is
            // freed once the tag is cleared.
            mapView.context.unregisterComponentCallbacks(holder.componentCallbacks)
            val lifecycleCallbacks = holder.lifecycleObserver
            // Moving to DESTROYED is only done once the holder's lifecycle has left INITIALIZED.
            // This keeps a view that never started from being driven through a destroy transition.
            if (lifecycleCallbacks.currentLifecycleState > Lifecycle.State.INITIALIZED) {
                lifecycleCallbacks.moveToLifecycleState(Lifecycle.State.DESTROYED)
            }
            // Clearing the tag last means the holder is read before it is dropped. A second
            // teardown of the same view would then fail at the cast above, not run the cleanup
            // twice.
            mapView.tag = null
            Unit
        }

        9 -> {
            value as Marker
            // Kind 9 is the only marker kind that returns a value. It always reports false for any
            // marker.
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

        13 -> MarkerState(value as LatLng)

        14 -> {
            val scope = value as LazyGridItemSpanScope
            val maxLineSpan = scope.maxLineSpan
            // A non-positive line span is rejected before building the span, so an item spanning
            // the full line always gets a width of at least 1.
            if (maxLineSpan <= 0) {
                throw IllegalArgumentException("The span value should be higher than 0")
            }
            // The item takes the whole line. For example, with maxLineSpan 3 the span is 3, so the
            // item fills its own row.
            GridItemSpan(maxLineSpan)
        }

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

        20 -> {
            val navHostBuilder = value as ManualComposableCallsBuilder
            // The filter list destination is registered on the given nav host builder, with the
            // search filter scaffold as its content.
            navHostBuilder.composable(FilterListDestination, SearchFilterPreviews.scaffoldContent)
            Unit
        }

        21 -> {
            val navHost = value as NavHostFragment
            val navController = navHost.navController
            val home = Business.HOME
            // The start destination is the HOME route, and the HOME destination is added first
            // below. The graph's start route must match a destination added to this builder, or
            // build() cannot resolve it.
            val builder = NavGraphBuilder(navController.navigatorProvider, route(home), null)
            val navigatorProvider = builder.provider
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(home),
                    HomeFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.SEARCH),
                    ProductSearchFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.SHOP),
                    ShopPageFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.SHOP_COMPOSE),
                    ShopSubcategoriesFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.WISHLIST_COMPOSE),
                    WishlistFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.BAG),
                    BagFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.HOME_FEED),
                    HomeFeedFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.LOYALTY_HOME),
                    LoyaltyFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.LOYALTY_SIGN_IN),
                    LoyaltySignInFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.LOYALTY_FAQ),
                    FaqFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.ACCOUNT),
                    AccountFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.CLOSE_ACCOUNT),
                    CloseAccountFragment::class
                )
            )
            // From here on, each destination that takes an argument is built first, then has its
            // argument declared under that destination's argumentName, then is added. Keep this
            // order when adding entries.
            val freeFormat = Business.FREE_FORMAT
            val freeFormatDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(freeFormat),
                FreeFormatFragment::class
            )
            // The configurers used here are NavArgumentConfigurer kinds 24 through 29. The routes
            // further down use SwitchFunction1 kinds 0 to 4, which set the argument type on the
            // builder.
            freeFormatDestination.argument(freeFormat.argumentName) { NavArgumentConfigurer(24)(this) }
            builder.destination(freeFormatDestination)
            val influencer = Business.INFLUENCER
            val influencerDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(influencer),
                InfluencerFragment::class
            )
            influencerDestination.argument(influencer.argumentName) { NavArgumentConfigurer(26)(this) }
            builder.destination(influencerDestination)
            val unlimitedDelivery = Business.UNLIMITED_DELIVERY
            val unlimitedDeliveryDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(unlimitedDelivery),
                DeliveryPdpFragment::class
            )
            unlimitedDeliveryDestination.argument(unlimitedDelivery.argumentName) { NavArgumentConfigurer(27)(this) }
            builder.destination(unlimitedDeliveryDestination)
            val parentPage = Business.PARENT_PAGE
            val parentPageDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(parentPage),
                ParentPageFragment::class
            )
            parentPageDestination.argument(parentPage.argumentName) { NavArgumentConfigurer(28)(this) }
            builder.destination(parentPageDestination)
            val shopInnerLevel = Business.SHOP_INNER_LEVEL
            val shopInnerLevelDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(shopInnerLevel),
                InnerLevelCategoriesFragment::class
            )
            shopInnerLevelDestination.argument(shopInnerLevel.argumentName) { NavArgumentConfigurer(29)(this) }
            builder.destination(shopInnerLevelDestination)
            val plp = Business.PLP
            val plpDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(plp),
                ProductListFragment::class
            )
            // SwitchFunction1(0) sets the argument's type to NavType.StringType. Kinds 0 through 4 are the
            // same setter, kept as separate kinds, one per destination.
            plpDestination.argument(plp.argumentName) { SwitchFunction1(0)(this) }
            builder.destination(plpDestination)
            val plpCompose = Business.PLP_COMPOSE
            val plpComposeDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(plpCompose),
                PlpFragment::class
            )
            plpComposeDestination.argument(plpCompose.argumentName) { SwitchFunction1(1)(this) }
            builder.destination(plpComposeDestination)
            val pdp = Business.PDP
            val pdpDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(pdp),
                ProductDetailsFragment::class
            )
            pdpDestination.argument(pdp.argumentName) { SwitchFunction1(2)(this) }
            builder.destination(pdpDestination)
            val pdpCompose = Business.PDP_COMPOSE
            val pdpComposeDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(pdpCompose),
                PdpFragment::class
            )
            pdpComposeDestination.argument(pdpCompose.argumentName) { SwitchFunction1(3)(this) }
            builder.destination(pdpComposeDestination)
            val allReviews = Business.ALL_REVIEWS_READ
            val allReviewsDestination = FragmentNavigatorDestinationBuilder(
                navigatorProvider.getNavigator(FragmentNavigator::class.java),
                route(allReviews),
                AllReviewsFragment::class
            )
            allReviewsDestination.argument(allReviews.argumentName) { SwitchFunction1(4)(this) }
            builder.destination(allReviewsDestination)
            // The graph is built only after every destination is registered. Destinations added
            // after build() would not appear in the graph passed to setGraph.
            val graph = builder.build()
            // setGraph replaces any graph already on this controller. Running this kind again
            // resets navigation to the HOME start destination.
            navController.setGraph(graph, null)
            Unit
        }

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

        25 -> {
            val navHost = value as NavHostFragment
            val navController = navHost.navController
            val chooseAmount = Business.MAKE_A_PAYMENT_CHOOSE_AMOUNT
            // The payment graph starts at the choose-amount route, and that destination is the
            // first one added. The other three routes are reachable only by navigating from within
            // this graph.
            val builder = NavGraphBuilder(navController.navigatorProvider, route(chooseAmount), null)
            val navigatorProvider = builder.provider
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
                    route(Business.MAKE_A_PAYMENT_OTHER_AMOUNT),
                    OtherAmountFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.MAKE_A_PAYMENT_PAYMENT_METHOD),
                    PaymentMethodFragment::class
                )
            )
            builder.destination(
                FragmentNavigatorDestinationBuilder(
                    navigatorProvider.getNavigator(FragmentNavigator::class.java),
                    route(Business.MAKE_A_PAYMENT_CONFIRMATION),
                    MakeAPaymentSuccessFragment::class
                )
            )
            val graph = builder.build()
            // This replaces the host's current graph with the four-step payment flow, and passes
            // no start arguments.
            navController.setGraph(graph, null)
            Unit
        }

        26 -> {
            value as ActCategoriesConfig.ShopCategory
            Unit
        }

        27 -> {
            value as ActCategoriesConfig.ShopCategory
            Unit
        }

        28 -> {
            value as ActCategoriesConfig.ShopCategory
            Unit
        }

        else -> {
            // Every kind above 28 lands here and is treated like kinds 26 to 28. An unknown kind
            // fails only if its argument is not a ShopCategory.
            value as ActCategoriesConfig.ShopCategory
            Unit
        }
    }
}

/**
 * The route a main-graph destination is registered under; the same template that routePattern
 * gives, so navigating to routePattern(route) finds it.
 */
fun route(route: NavigationRoute): String = route.routePattern()

fun routePattern(route: NavigationRoute): String = route.routePattern()

fun routeWithArgument(route: NavigationRoute, item: Any): String = route.routeWithArgument(item)

/**
 * Installs the main screen's graph (kind 21) on the given host; MainActivity hands it to
 * initNavHost.
 */
val mainNavGraph: (NavHostFragment) -> Unit = { navHost -> SwitchFunction1(21).invoke(navHost) }

/**
 * The toolbar's back action logs the back event and then runs onBack.
 */
fun configureToolbar(activity: BaseActivity, toolbar: Toolbar?, onBack: () -> Unit) {
    toolbar?.navigationContentDescription = activity.getString(StringResources.back_accessible)
    toolbar?.setNavigationOnClickListener {
        BaseActivity.back()
        onBack()
    }
}
