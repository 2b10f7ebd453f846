/*
 * Holds a page's visibility settings: an optional Android flag, custom targets mapped to Boolean
 * values, and a secure flag that defaults to true.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VisibilityOptions(
    @SerializedName("android")
    val android: Boolean? = null,
    @SerializedName("customTargets")
    val customTargets: Map<String, Boolean>? = null,
    @SerializedName("secure")
    val secure: Boolean = true,
) : Serializable
