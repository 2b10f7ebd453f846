package com.raltevo.android.vhbuildertools.carousel

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.route as routeFor
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.OrderConfirmationFragment

/**
 * Builds the checkout graph (delivery, payment, order confirmation) and sets it on the host's
 * controller (CheckoutActivity's nav host); NavigationActionLambda kind 20.
 */
class CheckoutNavGraphSetup : (NavHostFragment) -> Unit {
    override fun invoke(value: NavHostFragment) {
        val navController = value.navController
        val deliveryRoute = NavigationRoute.CHECKOUT_DELIVERY
        // The delivery route is both the graph's route and its start destination, so the graph
        // opens on delivery.
        val builder = NavGraphBuilder(navController.navigatorProvider, routeFor(deliveryRoute), null)
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                routeFor(deliveryRoute),
                CheckoutDeliveryFragment::class
            )
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                routeFor(NavigationRoute.CHECKOUT_PAYMENT),
                CreditPaymentFragment::class
            )
        )
        builder.destination(
            FragmentNavigatorDestinationBuilder(
                builder.provider.getNavigator(FragmentNavigator::class.java),
                routeFor(NavigationRoute.CHECKOUT_ORDER_CONFIRMATION),
                OrderConfirmationFragment::class
            )
        )
        // setGraph replaces any graph already on the controller and navigates to the start
        // destination.
        navController.setGraph(builder.build(), null)
    }
}
