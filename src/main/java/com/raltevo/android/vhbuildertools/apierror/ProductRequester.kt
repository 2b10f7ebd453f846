/*
 * Loads product details for product codes, optionally one page of codes at a time. fetchProducts
 * cuts out the requested page, records the call type and passes the codes to
 * fetchProductsCoroutine on an IO-dispatcher coroutine. requestProducts runs the service call and
 * reports the outcome through one of the delivery classes or NetworkErrorLambda, always on the
 * main dispatcher. The analyticsPage field names the mPulse timer, which is stopped on success and
 * cancelled on every failure path.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.productapi.ProductService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

class ProductRequester {

    enum class CallType {
        BAG, CHECKOUT, PDP, PLP, WISHLIST, NONE
    }

    var callType: CallType = CallType.NONE
    var analyticsPage = ""

    fun fetchProducts(productCodes: List<String>, callback: ResultCallback, type: CallType, page: Int? = null, metaDataRetry: Boolean = false) {
        var requestedCodes = productCodes
        // Only request the slice of codes that belongs to the given page
        page?.let {
            val pageSize = RemoteConfigManager.getInstance().getDouble("productApiPageLimit").toInt()
            // Pages are zero-based: with a page size of 20, page 2 covers indices 40 to 59. With
            // 50 codes, endIndex exceeds the size and drop(40) keeps the last 10. With 30 codes,
            // drop returns nothing and the empty check below reports an error.
            val startIndex = it * pageSize
            val endIndex = startIndex + pageSize
            requestedCodes =
                if (endIndex > requestedCodes.size) {
                    requestedCodes.drop(startIndex)
                } else {
                    requestedCodes.subList(startIndex, endIndex)
                }
        }

        callType = type

        // Execution stops after this error, so no request runs with an empty code list and the
        // callback is called once.
        if (requestedCodes.isEmpty()) {
            val errorCode = ErrorCode.GENERAL_ERROR
            callback.onError(errorCode.code, errorCode.message)
            return
        }

        CoroutineScope(Dispatchers.IO).launch { fetchProductsCoroutine(requestedCodes, callback, metaDataRetry) }
    }

    /* Performs the product service request and delivers the result on the main thread. */
    fun requestProducts(requestBody: String, callback: ResultCallback, productCodes: List<String>, callType: CallType) {
        try {
            // execute() is synchronous and blocks the calling thread until a response or an
            // exception arrives, so this method belongs off the main thread.
            val productService = ServiceFactory.create(ProductService::class.java, "")
            val response: Response<ProductDetailsList> = productService
                .getProducts(requestBody, "application/json", ServiceFactory.headers()).execute()
            val hasSuccessfulResponse = response.isSuccessful
            val productResponse = response.body()
            if (hasSuccessfulResponse && productResponse != null) {
                val responseCallback = SuccessDelivery(callback, productResponse)
                CoroutineScope(Dispatchers.Main).launch {
                    responseCallback.deliver()
                }
                // The timer is stopped right after the delivery is scheduled, not after the
                // delivery has run on the main thread.
                MPulseAnalyticsHelper.stopTimer(analyticsPage)
            } else {
                MPulseAnalyticsHelper.cancelTimer(analyticsPage)
                // The error body is read only for a 404. Reading it consumes the body's stream, so
                // it can be read only once.
                val errorBody = if (response.code() == 404) response.errorBody()?.string() else null
                // Both the quoted and the unquoted text are accepted, ignoring case. Any other 404
                // body goes to the general error path with its status code.
                if (response.code() == 404 && (errorBody.equals("\"Record Not Found\"", ignoreCase = true) || errorBody.equals("Record Not Found", ignoreCase = true))) {
                    val errorMessage = "No product found (404) - $productCodes , callType: ${callType.name}"
                    ErrorReporter.logError(Exception(errorMessage), "product_service_error")
                    val errorNoProductsCallback = NoProductDelivery(callback)
                    CoroutineScope(Dispatchers.Main).launch {
                        errorNoProductsCallback.deliver()
                    }
                } else {
                    val deviceInfo = ErrorReporter.describeDevice()
                    val errorMessage = "doProductRequest error (${response.code()} , ${response.message()}) - $productCodes , callType: ${callType.name} , $deviceInfo"
                    ErrorReporter.logNonFatal("product_service_error", "Error", Exception(errorMessage))
                    val errorResponseCallback = ErrorDelivery(callback, response)
                    CoroutineScope(Dispatchers.Main).launch {
                        errorResponseCallback.deliver()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from creating the service, executing the call or reading the error body
            // all end here and are delivered as a network error.
            AppLogger.logger.e(e)
            CoroutineScope(Dispatchers.Main).launch {
                NetworkErrorLambda(callback)()
            }
            MPulseAnalyticsHelper.cancelTimer(analyticsPage)
        }
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
