/*
 * Handles a click on one of the bag screen's controls, choosing what to do from the action code
 * given at construction and acting through the owning BagFragment's activity, services and
 * repositories. Codes 0 to 2 navigate away, 3 opens an order summary sheet, and 4 or any other
 * value starts checkout.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.deeplink.Throttle
import com.raltevo.android.vhbuildertools.checkoutdelivery.OrderSummaryAdapter
import com.raltevo.android.vhbuildertools.resources3.StringResources

class BagClickListener(val fragment: BagFragment,
                       val action : Int): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // Codes 1 and 2 behave the same. Every value above 4 or below 0 falls to the else branch,
        // which is identical to code 4.
        when (action){
            0 -> {
                fragment.getMainActivity()?.navigateToWishlist(false)
            }
            1 -> {
                fragment.getMainActivity()?.navigateToShop(false)
            }
            2 -> {
                fragment.getMainActivity()?.navigateToShop(false)
            }
            3 -> {
                fragment.analyticsService.logScreen("Order Summary")
                // The summary items come from the fragment's cart repository, with onlyInBag set
                // to false and product images shown.
                val cartItems = fragment.cartRepository.getOrderSummaryItems(fragment.requireContext(), onlyInBag = false, includeProImage = false, selectedAddressToken = null, orderSummaryMapprer = fragment.mailToMapper, showProductImage = true, false, null)
                val orderSummaryData = OrderSummaryAdapter(cartItems, CheckoutActions(fragment))
                fragment.eventChannel.showRecyclerSheet(fragment.requireContext(), orderSummaryData, fragment.resources.getString(
                    StringResources.order_summary), null)
            }
            4 -> {
                // Checkout is logged and begun only when Throttle.isIntervalElapsed() returns
                // true; otherwise the click does nothing.
                if(Throttle.isIntervalElapsed()){
                    fragment.analyticsService.logScreen("Checkout")
                    fragment.loginUserHelper.ensureLoggedIn(fragment.requireContext(), BagEventHandler(fragment, 21))
                }
            }
            else -> {
                if(Throttle.isIntervalElapsed()){
                    fragment.analyticsService.logScreen("Checkout")
                    fragment.loginUserHelper.ensureLoggedIn(fragment.requireContext(), BagEventHandler(fragment, 21))
                }
            }
        }
    }

}
