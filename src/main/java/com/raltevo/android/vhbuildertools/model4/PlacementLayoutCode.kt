/*
 * Lists four placement layouts. Each constant is read and written by its MobileSdk-prefixed serial
 * name, so the Kotlin names, such as the LightBoxLayout casing, never appear in serialized data.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkPlacementLayoutCode")
enum class PlacementLayoutCode {
    @SerialName("MobileSdk.LightboxLayout")
    LightBoxLayout,

    @SerialName("MobileSdk.EmbeddedLayout")
    EmbeddedLayout,

    @SerialName("MobileSdk.OverlayLayout")
    OverlayLayout,

    @SerialName("MobileSdk.BottomSheetLayout")
    BottomSheetLayout;
}
