/*
 * Declares the suspend operations callers use to reach the remote service: fetching fonts, icons,
 * config and layouts, and sending batched, experience and placement events.
 */
package com.raltevo.android.vhbuildertools.repository

import com.raltevo.android.vhbuildertools.api.LayoutRequest
import com.raltevo.android.vhbuildertools.event.EventRequest
import com.raltevo.android.vhbuildertools.experience.ExperienceRequest
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.model4.LayoutModel
import retrofit2.Response
import retrofit2.http.Url

internal interface RoktRepository {
    suspend fun fetchCustomFont(@Url customFontUrl: String): ResponseBody
    /**
     * Returns Any?, which is whatever RoktApi.fetchConfig yields after retry.
     */
    suspend fun fetchConfig(): Any?
    suspend fun fetchRoktIcons(@Url roktIconsUrl: String): Response<Void>
    suspend fun sendEvents(
        events: ArrayList<*>,
        locale: String
    )
    suspend fun postEvent(
        points: ExperienceRequest,
        pageId: String,
        pageInstanceGuid: String,
        clickThroughUrl: String
    )
    /**
     * RoktRepositoryImpl returns the model only when the response passes its check, and throws
     * IllegalStateException otherwise.
     */
    suspend fun fetchLayout(layoutRequest: LayoutRequest, sessionId: String): LayoutModel
    suspend fun sendPlacementEvent(
        request: EventRequest,
        timeZone: String
    )
}
