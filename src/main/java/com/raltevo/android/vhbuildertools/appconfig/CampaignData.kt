package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Both fields default to empty strings, so absent JSON keys never yield null.
 */
data class CampaignData(
    @field:JsonName("promotionName")
    val promotionName: String = "",
    @field:JsonName("promotionId")
    val promotionId: String = ""
) : Serializable
