/*
 * Handles the result of changing a bag item's quantity for BagViewModel. Both outcomes first end
 * the processing state. Errors become NETWORK_ERROR, BAG_LIMIT_REACHED or GENERAL_ERROR events on
 * couponLiveData, and non-network errors are logged when the remote bag is used. Success logs a
 * change_quantity analytics event. The callback sets LiveData values directly, so its methods must
 * run on the main thread.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

internal class QuantityChangeCallback(private val viewModel: BagViewModel, private val bagItem: LegacyBagPageObject, private val newQuantity: Int) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        viewModel.processingState.value = Event(false)
        // Network errors are not logged but are posted to couponLiveData.
        if (errorCode == ErrorCode.NETWORK_ERROR.code) {
            ErrorCode.NETWORK_ERROR.also { error ->
                viewModel.couponLiveData.value = Event(error)
            }
        } else {
            if (viewModel.useRemoteBag) {
                val errorText = "onQuantityChange - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()}, sku7: ${bagItem.sku7} , newQty: $newQuantity"
                ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception(errorText))
            }

            if (errorCode == ErrorCode.BAG_LIMIT_REACHED.code) {
                // changedItem is set before the event is posted, so observers that handle the bag
                // limit error can already read which item hit it.
                viewModel.changedItem = bagItem
                ErrorCode.BAG_LIMIT_REACHED.also { error ->
                    viewModel.couponLiveData.value = Event(error)
                }
            } else {
                // Any code other than network or bag limit becomes GENERAL_ERROR.
                ErrorCode.GENERAL_ERROR.also { error ->
                    viewModel.couponLiveData.value = Event(error)
                }
            }
        }
    }

    override fun onSuccess(response: Any?) {
        viewModel.processingState.value = Event(false)
        // The product id is the first five characters of sku7, and a shorter sku7 makes substring
        // throw. The new quantity is reported, not the item's stored one.
        val eventData = FirebaseAnalyticsEventData(
            "change_quantity", "BAG_VIEW", bagItem.productName, bagItem.sku7.substring(0, 5),
            bagItem.priceFloat, null, null, newQuantity
        )
        FirebaseEventTracker.getInstance().logProductEvent(eventData)
    }
}
