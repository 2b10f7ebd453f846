/*
 * Describes one carousel image read through Gson: thumbnail and file names, an Android flag and
 * two ratios, each with an empty or zero default.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarouselImage(
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("android")
    val android: Boolean = false,
    @SerializedName("aspectRatio")
    private val aspectRatio: Double = 0.0,
    @SerializedName("thumbnailHeightRatio")
    val thumbnailHeightRatio: Double = 0.0,
) : Serializable
