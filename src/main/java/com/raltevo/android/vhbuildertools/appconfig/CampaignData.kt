/*
 * Holds a promotion's name and id, both defaulting to empty, read from JSON keys of the same names
 * and Serializable so it can be passed whole.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CampaignData(
    @field:SerializedName("promotionName")
    val promotionName: String = "",
    @field:SerializedName("promotionId")
    val promotionId: String = ""
) : Serializable
