/*
 * Serializable image address pair: light is required, while dark is optional and null when absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticImageUrl")
data class Url(
    val light: String,
    val dark: String? = null,
) {
    /**
     * Output uses the serial name StaticImageUrl, not Url.
     */
    override fun toString(): String {
        return "StaticImageUrl(light=$light, dark=$dark)"
    }
}
