package com.raltevo.android.vhbuildertools.repository

import com.raltevo.android.vhbuildertools.api.LayoutRequest
import com.raltevo.android.vhbuildertools.event.EventRequest
import com.raltevo.android.vhbuildertools.experience.ExperienceRequest
import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.model4.LayoutModel
import com.raltevo.android.vhbuildertools.s10.j0
import com.raltevo.android.vhbuildertools.w10.y

internal interface RoktRepository {
    /**
     * The url is carried as a parameter marked with y.
     */
    suspend fun fetchCustomFont(@y customFontUrl: String): o0
    suspend fun fetchConfig(): Any?
    suspend fun fetchRoktIcons(@y roktIconsUrl: String): j0<Void>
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
     * Returns a layout or fails; never returns null.
     */
    suspend fun fetchLayout(layoutRequest: LayoutRequest, sessionId: String): LayoutModel
    suspend fun sendPlacementEvent(
        request: EventRequest,
        timeZone: String
    )
}
