package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Missing JSON fields fall back to empty strings, false and zero ratios.
 */
class CarouselImage(
    @JsonName("thumbnail")
    val thumbnail: String = "",
    @JsonName("filename")
    val filename: String = "",
    @JsonName("android")
    val android: Boolean = false,
    @JsonName("aspectRatio")
    private val aspectRatio: Double = 0.0,
    @JsonName("thumbnailHeightRatio")
    val thumbnailHeightRatio: Double = 0.0,
) : Serializable
