package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Width of an element, the counterpart of the height value (FontInfo): a fit keyword (ScaleMode),
 * a fixed size in dp or a percentage, each carried under "value" as on the height side.
 */
@Serializable
@SerialName("com.raltetia.network.model.DimensionWidthValue")
sealed class ScaleSpec {
    @Serializable
    @SerialName("fit")
    data class TextAlignProperty(@SerialName("value") val mode: ScaleMode) : ScaleSpec()

    @Serializable
    @SerialName("fixed")
    data class TextSizeDp(@SerialName("value") val dp: Float) : ScaleSpec()

    @Serializable
    @SerialName("percentage")
    data class TextSizePercent(@SerialName("value") val percent: Float) : ScaleSpec()
}
