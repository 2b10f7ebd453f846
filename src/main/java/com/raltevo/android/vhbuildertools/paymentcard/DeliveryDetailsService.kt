package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.cartapi.DeliveryService
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * DeliveryDetailsService
 *
 * Fetches the delivery details from the delivery info service, or serves a
 * bundled mock response when running in the mock environment.
 */

class DeliveryDetailsService(
    @JvmField val service: DeliveryService
) : CartResponseHelper() {

    /**
     * Serves the mock file when in the mock environment; otherwise issues the real call, which is
     * timed under "delivery_details_call" and logs failures as "delivery_details_service_error".
     */
    fun fetchDeliveryDetails(callback: ResultCallback) {
        if (isMockEnvironment()) {
            val json = readAssetFile("mock/delivery_details.json")
            // The mock result is posted on the main thread after a one second pause, so callers
            // see asynchronous delivery as with a real request.
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)
                // Wrap the mock JSON in a response body without a content type
                callback.onSuccess(ResponseBody.create(null, json))
            }
        } else {
            callServiceWithEvent(
                { service.getDeliveryDetails() },
                callback,
                "delivery_details_call",
                "delivery_details_service_error"
            )
        }
    }

    companion object Factory {

        /**
         * Creates a DeliveryDetailsService whose base URL is built from the
         * mobile gateway configuration.
         */
        fun create(): DeliveryDetailsService {
            val gatewayConfig = RemoteConfigManager.getInstance().getMobileGatewayConfig(false)
            // Null config fields are concatenated as the text "null" rather than failing, so a
            // missing gateway config yields an unusable URL instead of an exception.
            val baseUrl = BffErrorHandler.appendSlash(
                gatewayConfig?.scheme + "://" + gatewayConfig?.host + ":" + gatewayConfig?.port + gatewayConfig?.path
            )
            // The service path is appended after the slash added above, giving
            // ".../delivery-info-service/".
            return DeliveryDetailsService(
                ServiceFactory.createService(
                    DeliveryService::class.java,
                    baseUrl + "delivery-info-service/",
                    true
                )
            )
        }
    }
}
