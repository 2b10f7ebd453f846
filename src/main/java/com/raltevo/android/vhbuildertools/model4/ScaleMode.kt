/*
 * Lists two width fit values, serialized by their @SerialName text. The private string field
 * repeats that same text.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DimensionWidthFitValue")
enum class ScaleMode(
    private val string: kotlin.String,
) {
    @SerialName("wrap-content")
    WrapContent("wrap-content"),

    @SerialName("fit-width")
    FitWidth("fit-width");
}
