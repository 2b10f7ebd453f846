package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Flag and targets stay null when absent; secure defaults to true.
 */
data class VisibilityOptions(
    @JsonName("android")
    val android: Boolean? = null,
    @JsonName("customTargets")
    val customTargets: Map<String, Boolean>? = null,
    @JsonName("secure")
    val secure: Boolean = true,
) : Serializable
