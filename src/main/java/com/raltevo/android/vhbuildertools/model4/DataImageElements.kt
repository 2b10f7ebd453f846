/*
 * Model listing per-state image styling blocks, with ImageStyle values handled by
 * ImageStyle.Serializer across the file.
 */
@file:UseSerializers(ImageStyle.Serializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The own list has no default, so decoding needs it.
 */
@Serializable
@SerialName("com.raltetia.network.model.DataImageElements")
data class DataImageElements(
    @SerialName("own")
    val own: List<BasicStateStylingBlock<ImageStyle>>
)
