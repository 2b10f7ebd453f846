/*
 * Fetches navigation categories for the current brand through NavigationApi. It routes the
 * Retrofit outcome into the handleResponse and handleFailure methods inherited from
 * BffErrorHandler, so responses and failures go through the same handling as other BffErrorHandler
 * calls.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ShopCategoriesResponse
import com.raltevo.android.vhbuildertools.oauth.NavigationApi
import com.raltevo.android.vhbuildertools.oauth.TokenClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceProductRepository(private val service: NavigationApi) : BffErrorHandler() {

    val helper = TokenClient()

    /**
     * Fetches the current brand's navigation tree with these (authorised) headers; the outcome
     * reaches the callback through handleResponse / handleFailure.
     */
    fun launchServiceCall(headers: Map<String, String>, callback: ResultCallback, nonFatalEvent: String?) {
        service.fetchNavigation(BrandHelper.getCurrentBrandKey(), headers)
            .enqueue(object : Callback<List<ShopCategoriesResponse>> {
                override fun onResponse(call: Call<List<ShopCategoriesResponse>>, response: Response<List<ShopCategoriesResponse>>) {
                    // The typed response is cast to Response<Any?> so the shared handler can
                    // accept it; the body's type is not checked here.
                    @Suppress("UNCHECKED_CAST")
                    handleResponse(response as Response<Any?>, callback, nonFatalEvent = nonFatalEvent)
                }

                override fun onFailure(call: Call<List<ShopCategoriesResponse>>, t: Throwable) {
                    // The third argument is null because this path starts no mPulse timer.
                    handleFailure(t, callback, null)
                }
            })
    }

    companion object
}
