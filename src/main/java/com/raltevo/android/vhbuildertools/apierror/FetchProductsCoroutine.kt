/*
 * Builds a product-detail-service URL from a page's product codes and starts the request for a
 * ProductRequester. It reads the mobile gateway config first and does nothing at all when that
 * config is null. Codes are trimmed to five characters, then a single code becomes a path segment
 * and several become one comma-joined query parameter. With no usable code it reports a general
 * error on the main thread and cancels the timer held in analyticsPage; otherwise it hands the URL
 * to productRequestCoroutine in a new IO scope and returns without waiting.
 */
package com.raltevo.android.vhbuildertools.apierror

import android.net.Uri
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal suspend fun ProductRequester.fetchProductsCoroutine(
    productCodesForPage: List<String>,
    callback: ResultCallback,
    isPdpVisit: Boolean,
) {
    val callType = callType
    // When the config is null the whole block is skipped, so the callback is never called from
    // this function.
    RemoteConfigManager.getInstance()
        .getMobileGatewayConfig(true)?.let { buildConfig ->

            FirebasePerformance.getInstance().newTrace("product_service_request").apply {
                start()
            }

            // Kept on the receiver so productRequestCoroutine and the empty-URL branch below can
            // cancel this same timer.
            analyticsPage = MPulseAnalyticsHelper.startTimer("product_service")
            val productList = ArrayList<String>()
            fun addProductCode(productCode: String) {
                productList.add(productCode)
            }

            // Longer codes are cut down to their five-character base product code
            productCodesForPage.forEach { productCode ->
                if (productCode.length == 5) {
                    addProductCode(productCode)
                } else if (productCode.length >= 5) {
                    addProductCode(productCode.substring(0, 5))
                } else {
                    // Codes shorter than five characters are logged and dropped, so productList
                    // may end up shorter than the input or empty.
                    val errorMessage =
                        "Invalid product code sent to product repository: $productCode , callType: ${callType.name}"
                    AppLogger.d(errorMessage)
                    ErrorReporter.logError(Exception(errorMessage), "product_service_error")
                }
            }

            val baseProducts = productList.joinToString(separator = ",")

            // For example ["12345", "ABCDEFG", "12"] gives productList ["12345", "ABCDE"], which
            // takes the plural products path with baseProducts=12345,ABCDE.
            val url = if (productList.isNotEmpty()) {
                val baseUrl = BffErrorHandler.appendSlash(
                    buildConfig.scheme + "://" + buildConfig.host + ":" + buildConfig.port + buildConfig.path
                )
                // One code gives .../product/<brand>/<code>, while several give
                // .../products/<brand>?baseProducts=... with the codes joined by commas.
                val urlPathSegment =
                    (if (productList.size == 1) {
                        "product-detail-service/product/"
                    } else {
                        "product-detail-service/products/"
                    }) + BrandHelper.getBrandName()
                val uriBuilder = Uri.parse("$baseUrl$urlPathSegment").buildUpon()
                if (productList.size == 1) {
                    uriBuilder.appendPath(productList[0])
                } else {
                    uriBuilder.appendQueryParameter("baseProducts", baseProducts)
                }
                // The flag is added to both URL shapes, so it may be the only query parameter or
                // the second one.
                if (isPdpVisit) {
                    uriBuilder.appendQueryParameter("isPdpVisit", "true")
                }
                uriBuilder.build().toString()
            } else {
                AppLogger.d("No valid product codes sent to product repository")
                null
            }
            // url is null only when every code was dropped, because the builder branch always
            // yields a string.
            if (url.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    reportGeneralErrorCoroutine(callback)
                }
                val exception = Exception("Request fail with empty Url: No valid product codes sent to product repository - $productCodesForPage , callType: ${callType.name}")
                ErrorReporter.logNonFatal("product_service_error", "Warning", exception)
                MPulseAnalyticsHelper.cancelTimer(analyticsPage)
            } else {

                // The new scope has no parent job, so cancelling the caller does not stop this
                // request.
                CoroutineScope(Dispatchers.IO).launch {
                    productRequestCoroutine(url, callback, productCodesForPage, callType)
                }
            }
        }
}
