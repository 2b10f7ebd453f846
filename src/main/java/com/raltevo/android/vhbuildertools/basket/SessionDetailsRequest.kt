/*
 * Request body reporting whether a first web order was placed, with optional device fingerprint ID
 * and external IP address, plus the site ID.
 */
package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The site ID default is evaluated at each construction, so it takes whichever brand key is
 * current then.
 */
data class SessionDetailsRequest(
    @SerializedName("firstOrderOnWebPlaced")
    val firstOrderOnWebPlaced: Boolean?,
    @SerializedName("deviceFingerPrintId")
    val deviceFingerPrintId: String? = null,
    @SerializedName("externalIpAddress")
    val externalIpAddress: String? = null,
    @SerializedName("siteId")
    val siteId: String = BrandHelper.getCurrentBrandKey()
) : Serializable
