/*
 * Groups six optional styling blocks for a progress control and converts them to and from a serial
 * form through a kotlinx.serialization serializer object. Each property has a fixed element index
 * from 0 (container) to 5 (spacing). The descriptor, childSerializers, serialize and deserialize
 * all rely on that order, so a new property must take the same index in each. Encoding writes only
 * non-null blocks unless the format encodes defaults, and decoding accepts keys in any order and
 * leaves every missing block null. Each nested block is delegated to its own type's serializer.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Every property defaults to null, so ProgressControlStyle() is a valid empty style and is also
 * what an empty object decodes to.
 */
data class ProgressControlStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
) {
    object ProgressControlStyleSerializer : GeneratedSerializer<ProgressControlStyle> {
        /**
         * serialize reads descriptor, which is declared below it. This works because serialize can
         * only run after the object has finished initialising.
         */
        override fun serialize(encoder: Encoder, value: ProgressControlStyle) {
            encoder.encodeStructure(descriptor) {
                // Every block follows the same rule: it is written when non-null, or when the
                // format encodes defaults, in which case a null block appears as an explicit null.
                if (shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
                    encodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), value.container)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
                    encodeNullableSerializableElement(descriptor, 1, BackgroundStyle.serializer(), value.background)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        2,
                        BorderStylingProperties.serializer(),
                        value.border,
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
                    encodeNullableSerializableElement(descriptor, 3, DimensionStyle.serializer(), value.dimension)
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
                    // flexChild and spacing use Serializer objects nested in their own types. The
                    // other four blocks use their types' serializer() functions, and deserialize
                    // and childSerializers must use the same serializer for each index.
                    encodeNullableSerializableElement(descriptor, 4, FlexChildStyle.Serializer, value.flexChild)
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
                    encodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.Serializer, value.spacing)
                }
            }
        }

        /**
         * All six elements are optional, so a missing key never raises a missing-field error.
         * Their order here defines the indices that the rest of this object uses.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressControlStyle", this, 6).apply {
                addElement("container", isOptional = true)
                addElement("background", isOptional = true)
                addElement("border", isOptional = true)
                addElement("dimension", isOptional = true)
                addElement("flexChild", isOptional = true)
                addElement("spacing", isOptional = true)
            }

        /**
         * Nullable wrappers let any block accept an explicit null, and the order of this list must
         * mirror the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ContainerStylingProperties.serializer().nullable,
            BackgroundStyle.serializer().nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStyle.serializer().nullable,
            FlexChildStyle.Serializer.nullable,
            SpacingStylingProperties.Serializer.nullable,
        )

        override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

        override fun deserialize(decoder: Decoder): ProgressControlStyle {
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            // Holds one bit per element index, recording which keys the loop actually read.
            var bitMask = 0

            val dec = decoder.beginStructure(descriptor)
            while (true) {
                // Reads until -1 signals the end of the structure, and unknown indices throw
                // UnknownFieldException. Each read receives the block gathered so far, so a
                // repeated key is handed the earlier block.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        container = dec.decodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), container)
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        background =
                            dec.decodeNullableSerializableElement(descriptor, 1, BackgroundStyle.serializer(), background)
                        bitMask = bitMask or (1 shl 1)
                    }

                    2 -> {
                        border = dec.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            BorderStylingProperties.serializer(),
                            border,
                        )
                        bitMask = bitMask or (1 shl 2)
                    }

                    3 -> {
                        dimension = dec.decodeNullableSerializableElement(descriptor, 3, DimensionStyle.serializer(), dimension)
                        bitMask = bitMask or (1 shl 3)
                    }

                    4 -> {
                        flexChild = dec.decodeNullableSerializableElement(descriptor, 4, FlexChildStyle.Serializer, flexChild)
                        bitMask = bitMask or (1 shl 4)
                    }

                    5 -> {
                        spacing =
                            dec.decodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.Serializer, spacing)
                        bitMask = bitMask or (1 shl 5)
                    }

                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            dec.endStructure(descriptor)
            // Example: input holding only border and spacing sets bits 2 and 5, giving a bitMask
            // of 36. Those two blocks keep their decoded values, and the other four fall back to
            // null.
            return ProgressControlStyle(
                container = if ((bitMask and (1 shl 0)) != 0) container else null,
                background = if ((bitMask and (1 shl 1)) != 0) background else null,
                border = if ((bitMask and (1 shl 2)) != 0) border else null,
                dimension = if ((bitMask and (1 shl 3)) != 0) dimension else null,
                flexChild = if ((bitMask and (1 shl 4)) != 0) flexChild else null,
                spacing = if ((bitMask and (1 shl 5)) != 0) spacing else null,
            )
        }
    }

    companion object {
        fun serializer(): KSerializer<ProgressControlStyle> = ProgressControlStyleSerializer
    }
}
