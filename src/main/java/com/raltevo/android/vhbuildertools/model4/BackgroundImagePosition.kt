/*
 * Lists the nine background image positions; kotlinx.serialization reads and writes each one as
 * the lowercase text in its @SerialName, not as the Kotlin constant name.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BackgroundImagePosition")
enum class BackgroundImagePosition(private val string: String) {

    @SerialName("top")
    Top("top"),

    @SerialName("right")
    Right("right"),

    @SerialName("bottom")
    Bottom("bottom"),

    @SerialName("left")
    Left("left"),

    @SerialName("center")
    Center("center"),

    /**
     * In compound positions the vertical side comes first, as in top-right.
     */
    @SerialName("top-right")
    TopRight("top-right"),

    @SerialName("top-left")
    TopLeft("top-left"),

    @SerialName("bottom-left")
    BottomLeft("bottom-left"),

    @SerialName("bottom-right")
    BottomRight("bottom-right")
}
