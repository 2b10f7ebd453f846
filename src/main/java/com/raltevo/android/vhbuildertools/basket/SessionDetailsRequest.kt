package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Session details request; siteId defaults to the brand key current at construction time, so
 * instances built before a brand switch keep the old key.
 */
data class SessionDetailsRequest(
    @JsonName("firstOrderOnWebPlaced")
    val firstOrderOnWebPlaced: Boolean?,
    @JsonName("deviceFingerPrintId")
    val deviceFingerPrintId: String? = null,
    @JsonName("externalIpAddress")
    val externalIpAddress: String? = null,
    @JsonName("siteId")
    val siteId: String = BrandHelper.getCurrentBrandKey()
) : Serializable
