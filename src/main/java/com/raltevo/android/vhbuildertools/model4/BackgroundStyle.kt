package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Background styling of an element: a theme color and an image, both optional. The layout keys
 * follow the border block's naming (borderColor, ...); readers use color and border (the image).
 */
@Serializable
@SerialName("com.raltetia.network.model.BackgroundStylingProperties")
data class BackgroundStyle(
    @SerialName("backgroundColor")
    val color: ThemeColor? = null,
    @SerialName("backgroundImage")
    val border: BackgroundImage? = null,
)
