/*
 * Serializable wrapper for one list of BasicStateStylingBlock entries typed by ScrollableRowStyle,
 * whose values are encoded by the file-registered ScrollableRowStyle.Serializer.
 */
@file:UseSerializers(ScrollableRowStyle.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.ScrollableRowStyle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ScrollableRowElements")
data class ScrollableRowElements(val own: List<
        BasicStateStylingBlock<ScrollableRowStyle>>
)
