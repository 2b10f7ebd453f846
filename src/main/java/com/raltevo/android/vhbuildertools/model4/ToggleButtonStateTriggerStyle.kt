/*
 * Bundles optional style sections for a toggle button state trigger into one serializable value.
 * Dimension, flex-child and spacing fields use the custom serializers named in this file
 * annotation.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName sets the type identifier used in serialized form, separate from the Kotlin
 * package name.
 */
@Serializable
@SerialName("com.raltetia.network.model.ToggleButtonStateTriggerStyle")
data class ToggleButtonStateTriggerStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
)
