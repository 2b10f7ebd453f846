/*
 * Bundles optional style sections for a slide state trigger's thumb into one serializable value.
 * Dimension, flex-child and spacing fields encode through the custom serializers named in the
 * file-level annotation.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from input decodes as an unset section.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerThumbStyles")
data class SlideStateTriggerThumbStyles(
    val text: TextStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
)
