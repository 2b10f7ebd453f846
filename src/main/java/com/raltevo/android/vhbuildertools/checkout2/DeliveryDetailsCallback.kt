/*
 * Handles the delivery-details response for PaymentViewModel. The raw body is parsed with Moshi
 * into a CheckoutDeliveryResponse. For standard delivery with a context, a message is built from
 * the configured description and the formatted delivery details; otherwise it is null. The
 * message, the parsed response and Event(false) are then written to the view model. On error the
 * card state is cleared, non-network errors are logged, and the same Event(false) is emitted.
 */
package com.raltevo.android.vhbuildertools.checkout2

import android.content.Context
import com.raltevo.android.vhbuildertools.adapters.DeliveryType
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

class DeliveryDetailsCallback(
    private val viewModel: PaymentViewModel,
    private val context: Context?,
    private val deliveryMethod: SelectedDeliveryMethod?,
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        val responseBody = result as okhttp3.ResponseBody
        // string() reads the whole body and closes it, so the body can be consumed only once.
        val responseString = responseBody.string()
        // A new Moshi instance is built on each call. fromJson returns null for a JSON null body
        // and throws on malformed JSON, which is not caught here.
        val deliveryResponse = com.squareup.moshi.Moshi.Builder().build()
            .adapter(CheckoutDeliveryResponse::class.java).fromJson(responseString)
        // Only STANDARD delivery gets a message; another mode, a null deliveryMethod or a null
        // context all give null.
        val deliveryMessage = if (deliveryMethod?.deliveryModeCode == com.raltevo.android.vhbuildertools.cardtype.DeliveryType.STANDARD) {
            if (context != null) {
                val std = DeliveryType.STANDARD_DELIVERY
                val description = viewModel.settingsProvider.getDeliveryDescription(std)
                // The message takes the form "<description>. <details>". When parsing gave null,
                // the configured delivery name takes the place of the formatted details.
                val details = if (deliveryResponse != null) {
                    deliveryResponse.getDeliveryDetailsTextFormatted2(
                        context,
                        viewModel.settingsProvider.getDeliveryName(std),
                        true,
                        false
                    )
                } else {
                    viewModel.settingsProvider.getDeliveryName(std)
                }
                "$description. $details"
            } else {
                null
            }
        } else {
            null
        }
        // message is set before the two state values, so observers that react to them can already
        // read it.
        viewModel.message = deliveryMessage
        viewModel.cardState.value = deliveryResponse
        viewModel.resultState.value = Event(false)
    }

    override fun onError(errorCode: Int, message: String) {
        // Cleared first so a card from an earlier response is not left showing after a failure.
        viewModel.cardState.value = null
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDevice()
            val formattedErrorString =
                "delivery initDeliveryDetails - error: ($message , ) , $errorCode$deviceInfo"
            ErrorReporter.logNonFatal("delivery_details_service_error", "Error", Exception(formattedErrorString))
        }
        // Both paths end with Event(false) on resultState, so observers see completion on success
        // and on error alike.
        viewModel.resultState.value = Event(false)
    }
}
