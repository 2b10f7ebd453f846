/*
 * Defines two border line styles, which kotlinx.serialization writes and reads as "solid" or
 * "dashed" through their SerialName.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BorderStyle")
enum class BorderStyle(private val string: String) {
    @SerialName("solid")
    Solid("solid"),

    @SerialName("dashed")
    Dashed("dashed");
}
