/*
 * Wraps a list of column styling blocks, each typed by ColumnStyle, which this file serializes
 * through ColumnStyle.Serializer.
 */
@file:UseSerializers(ColumnStyle.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ColumnElements")
data class ColumnElements(
    val own: List<BasicStateStylingBlock<ColumnStyle>>
)
