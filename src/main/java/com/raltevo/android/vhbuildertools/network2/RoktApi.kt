/*
 * Declares the Retrofit service behind the network calls; each suspend method runs one HTTP
 * request inside a coroutine. Methods returning a bare body or nothing throw on non-2xx replies,
 * while those returning Response leave status checks to the caller.
 */
package com.raltevo.android.vhbuildertools.network2

import com.raltevo.android.vhbuildertools.diagnostic.EventRequest
import com.raltevo.android.vhbuildertools.event.NetworkEventRequest
import com.raltevo.android.vhbuildertools.model4.LayoutModel
import com.raltevo.android.vhbuildertools.timings.ExperienceRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface RoktApi {

    /**
     * Retrofit omits the session header when its value is null.
     */
    @POST("v2/events")
    suspend fun sendEvents(
        @Header("rokt-session-id") sessionId: String?,
        @Body eventRequests: List<NetworkEventRequest>
    )

    /**
     * Returning Response lets the caller inspect status and headers instead of catching an
     * exception.
     */
    @POST("v1/experiences")
    suspend fun sendLayoutRequest(
        @Header("rokt-session-id") sessionId: String?,
        @Body layoutRequest: LayoutRequest
    ): Response<LayoutModel>

    @POST("v1/diagnostics")
    suspend fun sendDiagnostics(
        @Header("rokt-session-id") sessionId: String?,
        @Body diagnosticRequest: EventRequest
    )

    /**
     * The fixed integration-type header is sent with every timings request alongside the three
     * per-call headers.
     */
    @Suppress("LongParameterList")
    @Headers("rokt-integration-type: msdk")
    @POST("v1/timings")
    suspend fun sendTimings(
        @Header("rokt-session-id") sessionId: String?,
        @Header("rokt-page-id") pageId: String?,
        @Header("rokt-page-instance-guid") pageInstanceGuid: String?,
        @Body timingsRequest: ExperienceRequest
    )

    /**
     * A HEAD request returns only status and headers, so the icons URL is checked without
     * downloading a body.
     */
    @HEAD
    suspend fun fetchRoktIcons(
        @Url roktIconsUrl: String
    ): Response<Void>

    @GET("v1/init")
    suspend fun fetchInitConfig(): InitResponse

    /**
     * Streaming stops Retrofit buffering the whole font; the caller must read and close the body.
     */
    @Streaming
    @GET
    suspend fun fetchCustomFont(
        @Url customFontUrl: String
    ): ResponseBody
}
