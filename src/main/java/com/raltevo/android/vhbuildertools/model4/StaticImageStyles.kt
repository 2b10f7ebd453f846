/*
 * Serializable bundle of optional style groups for a static image; each defaults to null, so any
 * key missing from input decodes as null.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.Serializable

/**
 * Any property whose type matches a serializer listed in the file-level UseSerializers is encoded
 * through that serializer.
 */
@Serializable
data class StaticImageStyles(
val background: BackgroundStyle? = null,
val border: BorderStylingProperties? = null,
val dimension: DimensionStyle? = null,
val flexChild: FlexChildStyle? = null,
val spacing: SpacingStylingProperties? = null
)
