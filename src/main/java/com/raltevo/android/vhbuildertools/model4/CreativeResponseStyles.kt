/*
 * Groups the optional style sections a response can carry, all decoded with kotlinx.serialization;
 * the file-level serializers are used for the dimension, flex-child and spacing types wherever
 * they appear here.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CreativeResponseStyles")
data class CreativeResponseStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: com.raltevo.android.vhbuildertools.model4.BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    @SerialName("spacing")
    val spacing: com.raltevo.android.vhbuildertools.model4.SpacingStylingProperties? = null,
)
