/*
 * Runs one search request and routes its result to a ResultCallback, switching to the main
 * dispatcher only to run the chosen handler. The request uses Retrofit's blocking execute, so it
 * holds the calling dispatcher's thread. An unsuccessful status or missing body is reported and
 * sent to GeneralErrorHandler, a usable body goes to ParseSearchResultLambda, and a thrown
 * exception is logged and sent to ExceptionHandler.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.image.ImageUrlBuilderFactory
import com.raltevo.android.vhbuildertools.image.ImageUrlResolver
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.services.ApiService
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When not supplied, the wishlist manager and image resolver come from WishListManager.getInstance
 * and ImageUrlBuilderFactory.create.
 */
class ProductSearchRepository(
    val productTextFormatter: PriceFormatter,
    val wishListItemHelper: WishListManager = WishListManager.getInstance(),
    val imageService: ImageUrlResolver = ImageUrlBuilderFactory.create()
) {
    suspend fun fetchSearchResults(
        url: String,
        cb: ResultCallback,
    ): Unit = try {
        // The URL is absolute, so the brand's base URL only anchors the service.
        val response = ServiceFactory.createService(ApiService::class.java, ConfigRepository.getInstance().baseUrl)
            .search(url, "application/json", ServiceFactory.headers())
            .execute()

        val body = response.body()

        // A 200 response with a null body still takes this error path, and is logged with its
        // status code and message.
        if (!response.isSuccessful || body == null) {
            ErrorReporter.logNonFatal(
                event = "search_service_error",
                severity = "Error",
                e = Exception(
                    "search service error (${response.code()} , ${response.message()}) - ${url} , ${ErrorReporter.describeDevice()}"
                )
            )
            withContext(Dispatchers.Main) {
                com.raltevo.android.vhbuildertools.oauth.GeneralErrorHandler(cb)()
            }
        } else {
            withContext(Dispatchers.Main) {
                // Gets this repository along with the body, so parsing has access to its
                // formatter, wishlist manager and image resolver.
                com.raltevo.android.vhbuildertools.oauth.ParseSearchResultLambda(this@ProductSearchRepository, body, cb)()
            }
        }
    } catch (e: Exception) {
        AppLogger.e(e)
        withContext(Dispatchers.Main) {
            com.raltevo.android.vhbuildertools.oauth.ExceptionHandler(e, cb)()
        }
    }
}
