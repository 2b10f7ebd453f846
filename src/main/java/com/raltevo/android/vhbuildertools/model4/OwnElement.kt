/*
 * Gathers five optional style groups into one record, and every field defaults to null so absent
 * keys decode cleanly. This file-level annotation makes the dimension, flex-child and spacing
 * properties use those nested serializer classes without per-property annotations.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin class name differs from its serial name RichTextStyle, which is the name the
 * serializer's descriptor reports.
 */
@Serializable
@SerialName("com.raltetia.network.model.RichTextStyle")
data class OwnElement(
    @SerialName("dimension")
    val dimension: DimensionStyle? = null,
    @SerialName("flexChild")
    val flexChild: FlexChildStyle? = null,
    @SerialName("spacing")
    val spacing: SpacingStylingProperties? = null,
    @SerialName("background")
    val background: BackgroundStyle? = null,
    @SerialName("text")
    val text: TextStylingProperties? = null
) {
    // Printed under the wire model's name.
    override fun toString(): String =
        "RichTextStyle(dimension=$dimension, flexChild=$flexChild, spacing=$spacing, background=$background, text=$text)"
}
