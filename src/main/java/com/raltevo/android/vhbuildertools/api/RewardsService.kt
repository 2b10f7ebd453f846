/*
 * Declares the Retrofit HTTP calls for a customer's contests and rewards, loyalty opt-in and
 * opt-out events, and an FAQ endpoint. Every method takes the same four header values from the
 * caller, so any date formatting or authorization signing happens before the call. Every method
 * returns an unexecuted Call carrying a raw ResponseBody, which the caller must run and parse
 * itself. The opt-in and opt-out calls post to the same events path and differ only in the body
 * type. Paths are relative and resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package com.raltevo.android.vhbuildertools.api

import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptInRequest
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptOutRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsService {

    /**
     * The customerId argument replaces the {customerId} segment of the path, and Retrofit
     * URL-encodes it by default.
     */
    @GET("customers/{customerId}/activities/contests")
    fun getContests(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String
    ): Call<ResponseBody>

    /**
     * Both path segments come from the arguments, so each call claims one reward for one customer,
     * and no request body is sent.
     */
    @POST("customers/{customerId}/activities/rewards/{rewardsId}/claim")
    fun claimReward(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String,
        @Path("rewardsId") rewardsId: String
    ): Call<ResponseBody>

    @GET("customers/{customerId}/rewards")
    fun getRewards(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String
    ): Call<ResponseBody>

    @POST("customers/{customerId}/activities/contests/{contestId}/enter")
    fun enterContest(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String,
        @Path("contestId") contestId: String
    ): Call<ResponseBody>

    /**
     * Same path shape as the other customer calls, plus the fields argument appended as the query
     * parameter ?fields=<value>.
     */
    @GET("customers/{customerId}/activities/rewards")
    fun getActivityRewards(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String,
        @Query("fields") fields: String
    ): Call<ResponseBody>

    // Post Opt-In
    @POST("events")
    fun postOptInEvent(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Body request: LoyaltyOptInRequest
    ): Call<ResponseBody>

    //Post Opt-Out
    @POST("events")
    fun postOptOutEvent(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String,
        @Body request: LoyaltyOptOutRequest
    ): Call<ResponseBody>

    /**
     * The only call with no customer path segment; it takes just the four headers.
     */
    @GET("faq")
    fun getFaq(
        @Header("Content-Type") contentType: String,
        @Header("Date") date: String,
        @Header("Host") host: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

}
