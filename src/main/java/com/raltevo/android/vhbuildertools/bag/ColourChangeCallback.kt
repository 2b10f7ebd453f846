/*
 * Handles the result of a colour change for one bag item. Both paths first clear the view model's
 * processing flag. Errors are reduced to an ErrorCode posted on couponLiveData, and success sends
 * a colour_selected product event to Firebase.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class ColourChangeCallback(
    private val viewModel: BagViewModel,
    private val bagItem: LegacyBagPageObject,
    private val newColour: String
) : ResultCallback {

    /**
     * Quantity-over-max and network errors are posted as themselves; any other code becomes
     * GENERAL_ERROR, so observers only ever see one of these three codes.
     */
    override fun onError(errorCode: Int, message: String) {
        viewModel.processingState.setValue(Event(false))
        val quantityError = ErrorCode.QUANTITY_GREATER_THAN_MAX
        if (errorCode == quantityError.code) {
            viewModel.couponLiveData.setValue(Event(quantityError))
        } else if (errorCode == ErrorCode.NETWORK_ERROR.code) {
            // A network error is posted as its own Event so that it is surfaced.
            viewModel.couponLiveData.setValue(Event(ErrorCode.NETWORK_ERROR))
        } else {
            // The non-fatal report is sent only for the remote bag, and it carries the message,
            // error code, device description, sku7 and requested colour.
            if (viewModel.useRemoteBag) {
                val cartInfo = "onColourChange - error: ($message " +
                        ", $errorCode) " +
                        ", ${ErrorReporter.describeDevice()}" +
                        ", sku7: ${bagItem.sku7}" +
                        " , newColour: $newColour"
                ErrorReporter.logNonFatal(
                    "shopping_cart_service_error",
                    "Error",
                    Exception(cartInfo)
                )
            }

            viewModel.couponLiveData.setValue(Event(ErrorCode.GENERAL_ERROR))
        }
    }

    override fun onSuccess(response: Any?) {
        viewModel.processingState.setValue(Event(false))
        // The product id is the first five characters of sku7, so sku7 must be at least five long;
        // no exception is caught here, and by this point the processing flag is already cleared.
        val colourEvent = FirebaseAnalyticsEventData(
            "colour_selected", "PDP",
            bagItem.productName, bagItem.sku7.substring(0, 5),
            bagItem.priceFloat, newColour,
            quantity = bagItem.quantity
        )
        FirebaseEventTracker.getInstance().logProductEvent(colourEvent)
    }
}
