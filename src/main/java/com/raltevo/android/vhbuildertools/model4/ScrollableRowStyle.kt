/*
 * Pairs ScrollableRowStyle, six optional style sections that all default to null, with a
 * hand-written kotlinx.serialization serializer. The Serializer object's descriptor fixes the
 * element order container, background, border, dimension, flexChild, spacing as indices 0 to 5.
 * childSerializers, deserialize and serialize must all follow that same order. Decoding collects
 * elements in whatever order the format yields them and constructs the style once the end marker
 * arrives. Encoding writes each section through its own nested serializer and skips nulls unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class ScrollableRowStyle(
    @JvmField
    val container: ContainerStylingProperties? = null,
    @JvmField
    val background: BackgroundStyle? = null,
    @JvmField
    val border: BorderStylingProperties? = null,
    @JvmField
    val dimension: DimensionStyle? = null,
    @JvmField
    val flexChild: FlexChildStyle? = null,
    @JvmField
    val spacing: SpacingStylingProperties? = null
) {
    companion object {
        /**
         * Hands back the shared Serializer singleton instead of building a new one on each call.
         */
        fun serializer(): KSerializer<ScrollableRowStyle> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<ScrollableRowStyle> {
        /**
         * Elements are registered in order, so each addElement call fixes the index used below.
         * Every element is optional, so input that omits a section still decodes, with that
         * section left null.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.ScrollableRowStyle",
            this,
            6,
        ).apply {
            addElement(
                "container",
                true
            )
            addElement(
                "background",
                true
            )
            addElement(
                "border",
                true
            )
            addElement(
                "dimension",
                true
            )
            addElement(
                "flexChild",
                true
            )
            addElement(
                "spacing",
                true
            )
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Follows the same order as the descriptor: entry i must serialize element i. Each
            // entry is wrapped in nullable because every property may be null.
            return arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable,
                BorderStylingProperties.serializer().nullable,
                DimensionStyle.DimensionStylingPropertiesSerializer.nullable,
                FlexChildStyle.Serializer.nullable,
                SpacingStylingProperties.Serializer.nullable
            )
        }

        override fun deserialize(decoder: Decoder): ScrollableRowStyle {
            val desc = descriptor
            val composite = decoder.beginStructure(desc) // begin structure

            // Each local starts as null. That null stays in the result for any element the input
            // never mentions.
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            var decoding = true
            while (decoding) {
                // Indices arrive in input order, not necessarily 0 to 5. -1 ends the loop, and any
                // other index not listed here throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(desc)) {
                    -1 -> decoding = false // no more elements
                    0 ->
                    {
                        // The current value is passed in as the previous one. If an index repeats,
                        // the assignment keeps the last value decoded.
                        container = composite.decodeNullableSerializableElement(
                            desc, 0, ContainerStylingProperties.serializer(), container
                        )
                    }
                    1 ->
                        background = composite.decodeNullableSerializableElement(
                            desc, 1, BackgroundStyle.serializer(), background
                        )
                    2 -> border = composite.decodeNullableSerializableElement(
                        desc,
                        2,
                        BorderStylingProperties.serializer(),
                        border
                    )
                    // dimension is read with DimensionStyle.DimensionStylingPropertiesSerializer,
                    // the same object childSerializers lists for index 3, so both paths agree.
                    3 -> dimension = composite.decodeNullableSerializableElement(
                        desc,
                        3,
                        DimensionStyle.DimensionStylingPropertiesSerializer,
                        dimension
                    )
                    4 -> flexChild = composite.decodeNullableSerializableElement(
                        desc,
                        4,
                        FlexChildStyle.Serializer,
                        flexChild
                    )
                    5 -> spacing = composite.decodeNullableSerializableElement(
                        desc,
                        5,
                        SpacingStylingProperties.Serializer,
                        spacing
                    )
                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure must be ended after the loop so the decoder can finish this object
            // before the caller reads further.
            composite.endStructure(desc) // end structure
            // Named arguments tie each local to its property, so the constructor's parameter order
            // need not match the element indices.
            return ScrollableRowStyle(
                container = container,
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing
            )
        }

        override fun serialize(encoder: Encoder, value: ScrollableRowStyle) {
            val desc = descriptor
            val output = encoder.beginStructure(desc) // begin structure

            // Each null property is written only when output.shouldEncodeElementDefault(desc, 0) is true, while non-null ones
            // are always written. An omitted element decodes back to null, so a round trip keeps
            // the value equal.
            if (output.shouldEncodeElementDefault(desc, 0) || value.container != null) {
                // Example: ScrollableRowStyle(border = b) in a format that does not encode
                // defaults writes only index 2. deserialize then rebuilds it with the other five
                // sections still null.
                output.encodeNullableSerializableElement(desc, 0, ContainerStylingProperties.serializer(), value.container)
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.background != null) {
                output.encodeNullableSerializableElement(desc, 1, BackgroundStyle.serializer(), value.background)
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.border != null) {
                output.encodeNullableSerializableElement(desc, 2, BorderStylingProperties.serializer(), value.border)
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.dimension != null) {
                // The non-null serializer is passed here, because
                // encodeNullableSerializableElement handles a null value itself.
                output.encodeNullableSerializableElement(desc, 3, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.flexChild != null) {
                output.encodeNullableSerializableElement(desc, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.spacing != null) {
                output.encodeNullableSerializableElement(desc, 5, SpacingStylingProperties.Serializer, value.spacing)
            }

            output.endStructure(desc) // end structure
        }

        /**
         * The class has no type parameters, so it has no parameter serializers.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
