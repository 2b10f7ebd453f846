/*
 * Groups optional style sets for a static icon: text, dimension, flex child, spacing, background
 * and border. The dimension, flex-child and spacing fields use the serializers registered for the
 * whole file.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input may carry any subset of them; the serial name sets the
 * type's encoded identity.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticIconStyles")
data class StaticIconStyles (
    val text: TextStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
)
