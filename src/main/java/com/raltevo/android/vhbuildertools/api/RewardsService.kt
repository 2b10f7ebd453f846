package com.raltevo.android.vhbuildertools.api

import com.raltevo.android.vhbuildertools.calls.ServiceCall
import com.raltevo.android.vhbuildertools.http.BodyParam
import com.raltevo.android.vhbuildertools.http.GetRequest
import com.raltevo.android.vhbuildertools.http.HeaderParam
import com.raltevo.android.vhbuildertools.http.PathParam
import com.raltevo.android.vhbuildertools.http.PostRequest
import com.raltevo.android.vhbuildertools.http.QueryParam
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptInRequest
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptOutRequest
import com.raltevo.android.vhbuildertools.responses.ResponseBody

/**
 * Each call takes the same four headers from the caller; this interface builds no Date or
 * Authorization value itself, so callers must supply them per request.
 */
interface RewardsService {

    /**
     * The customerId argument fills the {customerId} segment of the path.
     */
    @GetRequest("customers/{customerId}/activities/contests")
    fun getContests(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @PathParam("customerId") customerId: String
    ): ServiceCall<ResponseBody>

    /**
     * Both customerId and rewardsId are substituted into the path, so the reward being claimed is
     * picked by the URL, and no body is sent.
     */
    @PostRequest("customers/{customerId}/activities/rewards/{rewardsId}/claim")
    fun claimReward(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @PathParam("customerId") customerId: String,
        @PathParam("rewardsId") rewardsId: String
    ): ServiceCall<ResponseBody>

    /**
     * Same headers and path shape as getContests, but the path has no activities segment.
     */
    @GetRequest("customers/{customerId}/rewards")
    fun getRewards(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @PathParam("customerId") customerId: String
    ): ServiceCall<ResponseBody>

    /**
     * The contest to enter is picked by contestId in the path, and no body is sent.
     */
    @PostRequest("customers/{customerId}/activities/contests/{contestId}/enter")
    fun enterContest(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @PathParam("customerId") customerId: String,
        @PathParam("contestId") contestId: String
    ): ServiceCall<ResponseBody>

    /**
     * The fields argument is sent as the "fields" query parameter.
     */
    @GetRequest("customers/{customerId}/activities/rewards")
    fun getActivityRewards(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @PathParam("customerId") customerId: String,
        @QueryParam("fields") fields: String
    ): ServiceCall<ResponseBody>

    // Post Opt-In
    @PostRequest("events")
    fun postOptInEvent(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @BodyParam request: LoyaltyOptInRequest
    ): ServiceCall<ResponseBody>

    //Post Opt-Out
    @PostRequest("events")
    fun postOptOutEvent(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String,
        @BodyParam request: LoyaltyOptOutRequest
    ): ServiceCall<ResponseBody>

    /**
     * The only call here with no customer in the path, so it takes headers alone.
     */
    @GetRequest("faq")
    fun getFaq(
        @HeaderParam("Content-Type") contentType: String,
        @HeaderParam("Date") date: String,
        @HeaderParam("Host") host: String,
        @HeaderParam("Authorization") authorization: String
    ): ServiceCall<ResponseBody>

}
