/*
 * Serializes OverlayStyles, six optional style groups that all default to null, with a
 * hand-written kotlinx.serialization serializer under a serial name in another package. Serializer
 * declares the six elements in a fixed index order that serialize, deserialize and
 * childSerializers all share, so adding a field means touching each of them at the same index.
 * Writing skips null fields unless the format asks for defaults. Reading fills whichever indices
 * appear, in any order, and leaves the rest null. No field is required, so an empty structure
 * decodes to an all-null OverlayStyles.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

data class OverlayStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
) {

    object Serializer : GeneratedSerializer<OverlayStyles> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayStyles", Serializer, 6).apply {
                // Each element is flagged optional, matching the null defaults in the constructor;
                // the order of these calls fixes indices 0 to 5.
                addElement("container", true)
                addElement("background", true)
                addElement("border", true)
                addElement("dimension", true)
                addElement("flexChild", true)
                addElement("spacing", true)
            }

        override fun serialize(encoder: Encoder, value: OverlayStyles) =
            with(encoder.beginStructure(descriptor)) {
                // Null equals the default here. With a format that drops defaults,
                // OverlayStyles(border = b) emits only the border element; a format that encodes
                // defaults also writes the five nulls.
                if (shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
                    encodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), value.container)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
                    encodeNullableSerializableElement(descriptor, 1, BackgroundStyle.serializer(), value.background)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
                    encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
                    // Dimension, flexChild and spacing go through serializer objects named
                    // directly rather than a companion serializer() call, and the same objects
                    // must be used in deserialize and childSerializers.
                    encodeNullableSerializableElement(descriptor, 3, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
                    encodeNullableSerializableElement(descriptor, 4, FlexChildStyle.Serializer, value.flexChild)
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
                    encodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.Serializer, value.spacing)
                }
                endStructure(descriptor)
            }

        override fun deserialize(decoder: Decoder): OverlayStyles =
            with(decoder.beginStructure(descriptor)) {
                // The locals start at the constructor defaults, so any element absent from the
                // input stays null.
                var container: ContainerStylingProperties? = null
                var background: BackgroundStyle? = null
                var border: BorderStylingProperties? = null
                var dimension: DimensionStyle? = null
                var flexChild: FlexChildStyle? = null
                var spacing: SpacingStylingProperties? = null
                var loop = true
                while (loop) {
                    // Elements may arrive in any order; each index routes to its own field, and an
                    // index past 5 throws UnknownFieldException.
                    when (val i: Int = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded again and the result replaces it.
                        0 -> container = decodeNullableSerializableElement(descriptor, i, ContainerStylingProperties.serializer(), container)
                        1 -> background = decodeNullableSerializableElement(descriptor, i, BackgroundStyle.serializer(), background)
                        2 -> border = decodeNullableSerializableElement(descriptor, i, BorderStylingProperties.serializer(), border)
                        3 -> dimension = decodeNullableSerializableElement(descriptor, i, DimensionStyle.DimensionStylingPropertiesSerializer, dimension)
                        4 -> flexChild = decodeNullableSerializableElement(descriptor, i, FlexChildStyle.Serializer, flexChild)
                        5 -> spacing = decodeNullableSerializableElement(descriptor, i, SpacingStylingProperties.Serializer, spacing)
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
                // No missing-field check is done, because every element is optional.
                OverlayStyles(container, background, border, dimension, flexChild, spacing)
            }

        /**
         * Each entry is wrapped in nullable to match the nullable fields, and the array order must
         * follow the descriptor indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable,
                BorderStylingProperties.serializer().nullable,
                DimensionStyle.DimensionStylingPropertiesSerializer.nullable,
                FlexChildStyle.Serializer.nullable,
                SpacingStylingProperties.Serializer.nullable
            )
    }

    companion object {
        fun serializer(): KSerializer<OverlayStyles> = Serializer
    }
}
