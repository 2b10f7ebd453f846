/*
 * Handles the result of removing one item from the bag. On both paths the optional callback hears
 * whether the removal worked before the processing flag is cleared. Errors become an ErrorCode on
 * couponLiveData, and success sends a remove-from-cart analytics event built from the item's
 * fields.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class ItemDeleteCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val viewModel: BagViewModel,
    private val bagItem: LegacyBagPageObject,
    private val offerCode: Int
) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        callback?.invoke(false)
        viewModel.processingState.setValue(Event(false))
        // Network errors are posted unchanged. Every other code becomes GENERAL_ERROR, except the
        // forced-failure test code, which is passed through as itself after the remote-bag
        // non-fatal report.
        if (errorCode == ErrorCode.NETWORK_ERROR.code) {
            // Network failures are posted to couponLiveData.
            viewModel.couponLiveData.setValue(Event(ErrorCode.NETWORK_ERROR))
        } else {
            if (viewModel.useRemoteBag) {
                val cartInfo = "onItemDeleted - error: ($message " +
                        ", $errorCode) " +
                        ", ${ErrorReporter.describeDevice()}" +
                        ", sku7: ${bagItem.sku7}" +
                        " , bosOfferCode: $offerCode"
                ErrorReporter.logNonFatal(
                    "shopping_cart_service_error",
                    "Error",
                    Exception(cartInfo)
                )
            }
            if (errorCode == ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
                viewModel.couponLiveData.setValue(Event(ErrorCode.TEST_UTIL_FORCE_FAIL))
            } else {
                viewModel.couponLiveData.setValue(Event(ErrorCode.GENERAL_ERROR))
            }
        }
    }

    override fun onSuccess(response: Any?) {
        callback?.invoke(true)
        viewModel.processingState.setValue(Event(false))

        // sku7 is split into a five-character product id and a two-character option number, e.g.
        // "ABCDE12" gives "ABCDE" and "12". If sku7 is shorter, substring throws and the exception
        // is caught: with five or six characters only size stays empty, and with fewer both stay
        // empty.
        var productId = ""
        var size = ""
        try {
            productId = bagItem.sku7.substring(0, 5)
            size = bagItem.sku7.substring(5, 7)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The event value is priceFloat as it stands, not multiplied by quantity. isOnSale is
        // "true" when savingPrice has any text, and brand and variant fall back to empty strings.
        val removeEvent = AnalyticsEvent.RemoveFromCartEvent(
            bagItem.priceFloat.toDouble(),
            BrandHelper.getCurrencyCode(),
            AnalyticsEvent.PurchaseItem(
                id = productId,
                name = bagItem.productName,
                price = bagItem.priceFloat,
                brand = bagItem.brands?.firstOrNull().orEmpty(),
                variant = bagItem.size.orEmpty(),
                quantity = bagItem.quantity.toLong(),
                isOnSale = (!bagItem.savingPrice.isNullOrEmpty()).toString(),
                inStock = (!bagItem.isOutOfStock).toString(),
                optionNumber = size
            )
        )

        viewModel.analyticsService.trackEvent(removeEvent)
    }
}
