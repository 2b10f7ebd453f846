package com.raltevo.android.vhbuildertools.customerdetails

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.rewards.RewardsApi
import com.google.gson.Gson

/**
 * Service for fetching customer details.
 * Uses the /customer-details-service backend endpoint.
 */
class CustomerDetailsService(
    private val service: RewardsApi
) : CartResponseHelper() {

    /**
     * Fetches customer details and reports the outcome through the callback; isCreditAccount is
     * applied only to the mocked response, never to the live call.
     */
    fun loadCustomerDetails(
        callback: ResultCallback,
        isCreditAccount: Boolean
    ) {
        if (isMockEnvironment()) {
            val json = readAssetFile("mock/customer_details.json")
            val data = Gson().fromJson(json, CustomerDetailsResponse::class.java)
            // Set before dispatch so the callback always sees the flag applied.
            data.creditAccount = isCreditAccount
            // Deliver the mocked response after a short delay on the main dispatcher
            CoroutineScope(Dispatchers.Main).launch {
                // A one second wait before delivery on the main dispatcher.
                delay(1000L)
                callback.onSuccess(data!!)
            }
        } else {
            // The two strings are the event and error names passed to callServiceWithEvent for
            // this call.
            callServiceWithEvent(
                // handleResponse passes the parsed body on as is, so the typed call stands in for the raw one.
                { service.fetchDetails() as retrofit2.Call<okhttp3.ResponseBody> },
                callback,
                "cust_dets_call",
                "customer_details_service_error"
            )
        }
    }

    companion object {

        fun create(enableLogging: Boolean): CustomerDetailsService {
            val endpoint = RemoteConfigManager.instance.getMobileGatewayConfig(false)
            // Any missing endpoint part is interpolated as the text "null" rather than failing
            // here.
            val url = "${endpoint?.scheme}://${endpoint?.host}:${endpoint?.port}${endpoint?.path}"
            // appendSlash is applied to the base URL so the service path is joined after a slash.
            val retrofit = ServiceFactory.instance.createService(RewardsApi::class.java, BffErrorHandler.appendSlash(url) + "customer-details-service/", true) // the signed-in user's details: the call carries their token
            return CustomerDetailsService(retrofit)
        }
    }
}
