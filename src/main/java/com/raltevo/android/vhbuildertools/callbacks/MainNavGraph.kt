package com.raltevo.android.vhbuildertools.callbacks

import androidx.navigation.NavGraphBuilder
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
import com.raltevo.android.vhbuildertools.home.HomeFragment
import com.raltevo.android.vhbuildertools.carousel.HomeFragment as HomeFeedFragment
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment
import com.raltevo.android.vhbuildertools.loyaltyfaq.FaqFragment
import com.raltevo.android.vhbuildertools.loyaltysignin.LoyaltySignInFragment
import com.raltevo.android.vhbuildertools.parentpage.ParentPageFragment
import com.raltevo.android.vhbuildertools.pdpevents.PdpFragment
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.plp.PlpFragment
import com.raltevo.android.vhbuildertools.productlist2.ProductListFragment
import com.raltevo.android.vhbuildertools.reviewsummary.NavArgumentConfigurer
import com.raltevo.android.vhbuildertools.shopcategories.InnerLevelCategoriesFragment
import com.raltevo.android.vhbuildertools.shopcategories.ShopPageFragment
import com.raltevo.android.vhbuildertools.wishlist3.BagFragment as WishlistFragment
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

// The main graph below names its routes Business.X.
private typealias Business = NavigationRoute

/**
 * Installs the main screen's graph (MainNavGraph) on the given host; MainActivity hands it to
 * initNavHost.
 */
val mainNavGraph: (NavHostFragment) -> Unit = { navHost -> MainNavGraph().invoke(navHost) }

/** Installs the main screen's navigation graph on the given host (SwitchFunction1 kind 21). */
class MainNavGraph : (NavHostFragment) -> Unit {
    override fun invoke(navHost: NavHostFragment) {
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
        // further down use StringNavArgumentType (SwitchFunction1 kinds 0 to 4), which sets the
        // argument type on the builder.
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
        // StringNavArgumentType sets the argument's type to NavType.StringType (SwitchFunction1
        // kinds 0 through 4: the same setter, one kind per destination).
        plpDestination.argument(plp.argumentName) { StringNavArgumentType()(this) }
        builder.destination(plpDestination)
        val plpCompose = Business.PLP_COMPOSE
        val plpComposeDestination = FragmentNavigatorDestinationBuilder(
            navigatorProvider.getNavigator(FragmentNavigator::class.java),
            route(plpCompose),
            PlpFragment::class
        )
        plpComposeDestination.argument(plpCompose.argumentName) { StringNavArgumentType()(this) }
        builder.destination(plpComposeDestination)
        val pdp = Business.PDP
        val pdpDestination = FragmentNavigatorDestinationBuilder(
            navigatorProvider.getNavigator(FragmentNavigator::class.java),
            route(pdp),
            // The legacy product page, opened while feature_compose_pdp is off (AppNavigator.buildPdpUrl).
            ProductDetailsFragment::class
        )
        pdpDestination.argument(pdp.argumentName) { StringNavArgumentType()(this) }
        builder.destination(pdpDestination)
        val pdpCompose = Business.PDP_COMPOSE
        val pdpComposeDestination = FragmentNavigatorDestinationBuilder(
            navigatorProvider.getNavigator(FragmentNavigator::class.java),
            route(pdpCompose),
            PdpFragment::class
        )
        pdpComposeDestination.argument(pdpCompose.argumentName) { StringNavArgumentType()(this) }
        builder.destination(pdpComposeDestination)
        val allReviews = Business.ALL_REVIEWS_READ
        val allReviewsDestination = FragmentNavigatorDestinationBuilder(
            navigatorProvider.getNavigator(FragmentNavigator::class.java),
            route(allReviews),
            AllReviewsFragment::class
        )
        allReviewsDestination.argument(allReviews.argumentName) { StringNavArgumentType()(this) }
        builder.destination(allReviewsDestination)
        // The graph is built only after every destination is registered. Destinations added
        // after build() would not appear in the graph passed to setGraph.
        val graph = builder.build()
        // setGraph replaces any graph already on this controller. Running it again
        // resets navigation to the HOME start destination.
        navController.setGraph(graph, null)
    }
}
