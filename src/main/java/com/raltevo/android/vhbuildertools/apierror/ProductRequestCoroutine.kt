/*
 * Runs requestProducts for an already built product URL, passing the callback, the original codes
 * and the call type through unchanged. Any Exception it throws is logged, turned into a network
 * error delivered to the callback on the main thread, and ends the analytics timer that
 * fetchProductsCoroutine stored in analyticsPage.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal suspend fun ProductRequester.productRequestCoroutine(
    url: String,
    callback: ResultCallback,
    productCodes: List<String>,
    type: ProductRequester.CallType,
) {
    try {

        if (url.contains("product-detail-service/product/")) {
            requestProducts(
                url,
                callback,
                productCodes,
                type
            )
        } else {
            requestProducts(
                url,
                callback,
                productCodes,
                type
            )
        }


    } catch (e: Exception) {
        AppLogger.e(e)
        CoroutineScope(Dispatchers.Main).launch {
            NetworkErrorLambda(callback)()
        }
        MPulseAnalyticsHelper.cancelTimer(analyticsPage)
    }
}
