/*
 * Holds optional style groups for a progress indicator, and the file-level annotation makes the
 * dimension, flex-child and spacing fields serialize through the listed nested serializer classes.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each style group defaults to null, so input may leave out any of them.
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressIndicatorStyles")
data class ProgressIndicatorStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
)
