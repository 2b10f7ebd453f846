/*
 * Serializable set of six text alignment options, each encoded as the lowercase text given in its
 * SerialName.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FontJustification")
enum class FontJustification(private val string: String) {

    /**
     * The SerialName annotations, not the constant names, fix the encoded values, so renaming a
     * constant keeps the wire format.
     */
    @SerialName("left")
    Left("left"),

    @SerialName("right")
    Right("right"),

    @SerialName("center")
    Center("center"),

    @SerialName("start")
    Start("start"),

    @SerialName("end")
    End("end"),

    @SerialName("justify")
    Justify("justify");
}
