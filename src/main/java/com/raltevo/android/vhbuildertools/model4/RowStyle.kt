/*
 * Bundles six optional style groups for a row and serializes them through RowStyleSerializer,
 * which the companion's serializer() returns. The file-level UseSerializers registers the listed
 * serializers as the defaults for DimensionStyle, FlexChildStyle and SpacingStylingProperties
 * within this file. Decoding starts a structure, reads elements by index into locals until the
 * decoder signals the end, and then builds a RowStyle. Encoding walks the same six indices in
 * order and skips null ones unless the format asks for defaults. Descriptor indices, child
 * serializers and the decode and encode branches must line up, so adding or reordering a property
 * means changing all four together.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

data class RowStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
) {

    companion object {
        fun serializer(): KSerializer<RowStyle> = RowStyleSerializer
    }

    /**
     * Stateless singleton, so serializer() hands out the same instance every time.
     */
    object RowStyleSerializer : GeneratedSerializer<RowStyle> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.RowStyle", this, 6).apply {
                addElement("container", true)
                addElement("background", true)
                addElement("border", true)
                addElement("dimension", true)
                addElement("flexChild", true)
                addElement("spacing", true)
            }

        /**
         * Order matches descriptor indices 0 to 5. Dimension uses the
         * DimensionStylingPropertiesSerializer object directly, as the decode and encode branches
         * for index 3 do.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable,
                BorderStylingProperties.serializer().nullable,
                DimensionStyle.DimensionStylingPropertiesSerializer.nullable,
                FlexChildStyle.serializer().nullable,
                SpacingStylingProperties.serializer().nullable,
            )
        }

        /**
         * Reads keys in whatever order the input gives them, since each branch is chosen by the
         * returned index rather than by position.
         */
        override fun deserialize(decoder: Decoder): RowStyle {
            val serialDesc = descriptor
            val input = decoder.beginStructure(serialDesc)
            // Each seen index n sets bit 1 shl n, so seeing container and spacing gives 0x01 or
            // 0x20 = 0x21.
            var bitField0 = 0
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            // The loop ends when decodeElementIndex returns -1. An index above 5 raises
            // UnknownFieldException instead of being skipped.
            var discriminator = input.decodeElementIndex(serialDesc)
            while (discriminator != -1) {
                when (discriminator) {
                    0 -> {
                        container = input.decodeNullableSerializableElement(serialDesc, 0, ContainerStylingProperties.serializer(), container)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        background = input.decodeNullableSerializableElement(serialDesc, 1, BackgroundStyle.serializer(), background)
                        bitField0 = bitField0 or 0x02
                    }
                    2 -> {
                        border = input.decodeNullableSerializableElement(serialDesc, 2, BorderStylingProperties.serializer(), border)
                        bitField0 = bitField0 or 0x04
                    }
                    3 -> {
                        dimension = input.decodeNullableSerializableElement(serialDesc, 3, DimensionStyle.DimensionStylingPropertiesSerializer, dimension)
                        bitField0 = bitField0 or 0x08
                    }
                    4 -> {
                        flexChild = input.decodeNullableSerializableElement(serialDesc, 4, FlexChildStyle.serializer(), flexChild)
                        bitField0 = bitField0 or 0x10
                    }
                    5 -> {
                        spacing = input.decodeNullableSerializableElement(serialDesc, 5, SpacingStylingProperties.serializer(), spacing)
                        bitField0 = bitField0 or 0x20
                    }
                    else -> throw UnknownFieldException(discriminator)
                }
                discriminator = input.decodeElementIndex(serialDesc)
            }
            // Properties never seen keep their null initial value, matching the constructor
            // defaults.
            input.endStructure(serialDesc)
            return RowStyle(
                container = container,
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing,
            )
        }

        /**
         * Opens one structure per RowStyle and closes it with endStructure after the six
         * conditional writes.
         */
        override fun serialize(encoder: Encoder, value: RowStyle) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            // Each guard writes an element only when it is non-null or the encoder wants defaults.
            // With defaults off, RowStyle(border = b) emits just index 2.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.container != null)
                output.encodeNullableSerializableElement(serialDesc, 0, ContainerStylingProperties.serializer(), value.container)
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.background != null)
                output.encodeNullableSerializableElement(serialDesc, 1, BackgroundStyle.serializer(), value.background)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.border != null)
                output.encodeNullableSerializableElement(serialDesc, 2, BorderStylingProperties.serializer(), value.border)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.dimension != null)
                output.encodeNullableSerializableElement(serialDesc, 3, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.flexChild != null)
                output.encodeNullableSerializableElement(serialDesc, 4, FlexChildStyle.serializer(), value.flexChild)
            if (output.shouldEncodeElementDefault(serialDesc, 5) || value.spacing != null)
                output.encodeNullableSerializableElement(serialDesc, 5, SpacingStylingProperties.serializer(), value.spacing)
            output.endStructure(serialDesc)
        }

        /**
         * No type parameters, so the array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }
}
