/*
 * Forwards order-summary callbacks to the owning BagFragment, mostly as navigation through the
 * main activity's navigator; if the activity or the navigator is null, those navigation calls do
 * nothing.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.callbacks.NavigationController
import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback

class CheckoutActions(val fragment: BagFragment) : OrderSummaryCallback {
    override fun onSkuClick(sku: String) {
        fragment.getMainActivity()?.nbNavigator?.openProduct(sku)
    }

    override fun onContinueShopping() {
        fragment.getMainActivity()?.nbNavigator?.navigateToMain()
    }

    override fun onViewBasket() {
        fragment.analyticsService.logScreen("Checkout (OS)")
        // The screen view is logged first, whatever the login outcome; the login helper then gets
        // the fragment's context and a BagEventHandler tied to this fragment.
        fragment.loginUserHelper.ensureLoggedIn(
            fragment.context,
            BagEventHandler(
                fragment,
                21
            )
        )
    }

    override fun onDismiss() {
        fragment.openUrlPage()
    }
}
