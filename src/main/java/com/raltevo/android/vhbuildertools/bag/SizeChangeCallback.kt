/*
 * Handles the result of changing a bag item's size for BagViewModel, in the same way as
 * QuantityChangeCallback. The processing state ends first. Errors become
 * QUANTITY_GREATER_THAN_MAX, NETWORK_ERROR or GENERAL_ERROR events on couponLiveData. Success logs
 * a size_selected analytics event. LiveData values are set directly, so calls must arrive on the
 * main thread.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

internal class SizeChangeCallback(private val viewModel: BagViewModel, private val bagItem: LegacyBagPageObject, private val newSize: String) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        viewModel.processingState.value = Event(false)
        if (errorCode == ErrorCode.QUANTITY_GREATER_THAN_MAX.code) {
            // Inside these lambdas, ErrorCode names the lambda parameter, which is the constant
            // itself and not the enum type.
            ErrorCode.QUANTITY_GREATER_THAN_MAX.also { ErrorCode ->
                viewModel.couponLiveData.value = Event(ErrorCode)
            }
        } else if (errorCode == ErrorCode.NETWORK_ERROR.code) {
            ErrorCode.NETWORK_ERROR.also { ErrorCode ->
                viewModel.couponLiveData.value = Event(ErrorCode)
            }
        } else {

            // Only errors that fall through to GENERAL_ERROR are logged, and only when the remote
            // bag is used.
            if (viewModel.useRemoteBag) {
                val errorText = "onSizeChange - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()}, sku7: ${bagItem.sku7} , newSize: $newSize"
                ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception(errorText))
            }
            ErrorCode.GENERAL_ERROR.also { ErrorCode ->
                viewModel.couponLiveData.value = Event(ErrorCode)
            }

        }
    }

    override fun onSuccess(response: Any?) {
        viewModel.processingState.value = Event(false)
        val name: String = bagItem.productName
        // The id is the first five characters of sku7, so sku7 must be at least that long.
        val id: String = bagItem.sku7.substring(0, 5)
        val price: Float? = bagItem.priceFloat
        // quantity is the item's current quantity from the bag, reported next to the new size.
        val quantity: Int? = bagItem.quantity

        val eventData = FirebaseAnalyticsEventData(
            "size_selected", "PDP", name, id, price, null, newSize, quantity
        )
        FirebaseEventTracker.getInstance().logProductEvent(eventData)

    }
}
