/*
 * Declares one Retrofit GET on the relative path details; the returned Call runs only when
 * executed or enqueued.
 */
package com.raltevo.android.vhbuildertools.rewards

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import retrofit2.Call
import retrofit2.http.GET

interface RewardsApi {
    @GET("details")
    fun fetchDetails(): Call<CustomerDetailsResponse>
}
