package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationController
import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

/**
 * Order summary callbacks for the checkout screen: a SKU click opens its product page and
 * continue shopping navigates back to the main screen.
 */
class CheckoutSkuCallback(val activity: CheckoutActivity) : OrderSummaryCallback {

    /**
     * Continue shopping leaves checkout for the main screen.
     */
    override fun onContinueShopping() {
        activity.navigator.navigateToMain()
    }

    override fun onSkuClick(sku: String) {
        activity.navigator.openPdp(sku)
    }

    /**
     * The checkout screen has no basket to open and nothing to dismiss, so these callbacks are
     * left empty.
     */
    override fun onViewBasket() = Unit

    override fun onDismiss() = Unit
}
