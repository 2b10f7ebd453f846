/*
 * Forwards each repository call to RoktApi, reordering arguments to match its parameter order.
 * Only fetchConfig and fetchLayout go through retry. They get up to three attempts, waiting 100 ms
 * and then 200 ms, on HTTP 500, 502, 503 or a timeout. The other calls make one attempt and let
 * failures propagate.
 */
package com.raltevo.android.vhbuildertools.repository

import com.raltevo.android.vhbuildertools.api.LayoutRequest
import com.raltevo.android.vhbuildertools.api.RoktApi
import com.raltevo.android.vhbuildertools.event.EventRequest
import com.raltevo.android.vhbuildertools.experience.ExperienceRequest
import com.raltevo.android.vhbuildertools.model4.LayoutModel

internal class RoktRepositoryImpl(private val roktApi: RoktApi) : RoktRepository {
    override suspend fun fetchCustomFont(customFontUrl: String) = roktApi.fetchCustomFont(customFontUrl)

    override suspend fun fetchRoktIcons(roktIconsUrl: String) = roktApi.fetchRoktIcons(roktIconsUrl)

    override suspend fun sendEvents(events: ArrayList<*>, locale: String) {
        roktApi.sendEvents(locale, events)
    }

    override suspend fun fetchConfig() = retry {
        roktApi.fetchConfig()
    }

    override suspend fun postEvent(
        points: ExperienceRequest,
        pageId: String,
        pageInstanceGuid: String,
        clickThroughUrl: String
    ) {
        roktApi.postEvent(pageId, pageInstanceGuid, clickThroughUrl, points)
    }

    override suspend fun fetchLayout(layoutRequest: LayoutRequest, sessionId: String): LayoutModel {
        // The check below runs outside retry, so a rejected response throws IllegalStateException
        // once and is never retried. It needs raw.c() to be true and data to be non-null;
        // experienceType is then set from raw.N.f with the key rokt-experience-type.
        val response = retry { roktApi.fetchLayout(sessionId, layoutRequest) }
        val data = response.b
        val raw = response.a

        if (raw.c() && data != null) {
            data.experienceType = raw.N.f("rokt-experience-type")
            return data
        }

        throw IllegalStateException(raw.K)
    }

    override suspend fun sendPlacementEvent(request: EventRequest, timeZone: String) {
        roktApi.sendPlacementEvent(timeZone, request)
    }
}
