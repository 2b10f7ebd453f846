/*
 * Serializable height-fit setting with two values, encoded by their hyphenated SerialName strings.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DimensionHeightFitValue")
enum class DimensionHeightFitValue(private val string: String) {
    /**
     * Under default settings, any other name fails to decode.
     */
    @SerialName("wrap-content")
    WrapContent("wrap-content"),

    @SerialName("fit-height")
    FitHeight("fit-height")
}
