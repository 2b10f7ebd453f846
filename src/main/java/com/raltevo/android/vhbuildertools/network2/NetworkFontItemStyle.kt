/*
 * Lists the three font styles a NetworkFontItem can carry, serialized under a fixed serial name.
 */
package com.raltevo.android.vhbuildertools.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.api.NetworkFontItemStyle")
enum class NetworkFontItemStyle {
    Normal,
    Bold,
    Italic
}
