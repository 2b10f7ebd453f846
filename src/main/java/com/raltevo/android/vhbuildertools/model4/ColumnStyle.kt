/*
 * Holds a column's styling as six optional sections and converts it to and from serialized form
 * with a hand-written kotlinx serializer. The descriptor fixes each section's index, and
 * childSerializers, deserialize and serialize all rely on those same indices, so the element order
 * is shared across them. Decoding reads elements by index until the input signals the end, leaving
 * absent sections null. Encoding writes a section only when it is non-null or the format asks for
 * defaults.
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

data class ColumnStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
) {
    /**
     * Builds a style with every section null, the same as calling the primary constructor with no
     * arguments.
     */
    constructor() : this(container = null, background = null, border = null, dimension = null, flexChild = null, spacing = null)

    companion object {
        // Returns the shared Serializer object, so every call yields the same instance.
        fun serializer(): KSerializer<ColumnStyle> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<ColumnStyle> {
        /**
         * The count 6 must equal the number of elements added below. Each addElement flag is true,
         * which marks the element optional, so a missing key decodes without error.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.ColumnStyle", this, 6)
                .apply {
                    addElement("container", true)
                    addElement("background", true)
                    addElement("border", true)
                    addElement("dimension", true)
                    addElement("flexChild", true)
                    addElement("spacing", true)
                }

        /**
         * Entries follow descriptor order, from index 0 container to index 5 spacing, and each is
         * wrapped nullable since every property may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable,
                BorderStylingProperties.serializer().nullable,
                DimensionStyle.serializer().nullable,
                FlexChildStyle.Serializer.nullable,
                SpacingStylingProperties.Serializer.nullable
            )

        /**
         * ColumnStyle has no type parameters, so no serializers are reported here.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY

        /**
         * Starts every section at null, then fills in whichever indices the decoder reports. For
         * input holding only border and spacing, indices 2 and 5 are read and the other four stay
         * null.
         */
        override fun deserialize(decoder: Decoder): ColumnStyle {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            var decoding = true
            while (decoding) {
                // An index of -1 ends the loop; any other index outside 0 to 5 throws
                // UnknownFieldException rather than being skipped.
                when (val index = input.decodeElementIndex(desc)) {
                    -1 -> decoding = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a section that
                        // appears twice is decoded again and the later result is kept.
                        container = input.decodeNullableSerializableElement(desc, 0, ContainerStylingProperties.serializer(), container)
                    }
                    1 -> {
                        background = input.decodeNullableSerializableElement(desc, 1, BackgroundStyle.serializer(), background)
                    }
                    2 -> {
                        border = input.decodeNullableSerializableElement(desc, 2, BorderStylingProperties.serializer(), border)
                    }
                    3 -> {
                        dimension = input.decodeNullableSerializableElement(desc, 3, DimensionStyle.serializer(), dimension)
                    }
                    4 -> {
                        flexChild = input.decodeNullableSerializableElement(desc, 4, FlexChildStyle.Serializer, flexChild)
                    }
                    5 -> {
                        spacing = input.decodeNullableSerializableElement(desc, 5, SpacingStylingProperties.Serializer, spacing)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure must follow the loop so the decoder can finish the structure before the
            // object is built.
            input.endStructure(desc)
            return ColumnStyle(container, background, border, dimension, flexChild, spacing)
        }

        /**
         * Opens one structure, writes up to six elements in index order, then closes it. With
         * defaults not encoded and only border set, just element 2 is written.
         */
        override fun serialize(encoder: Encoder, value: ColumnStyle) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)

            // A field is written when defaults are encoded or it differs from its null default.
            if (output.shouldEncodeElementDefault(desc, 0) || (value.container != null)) {
                output.encodeNullableSerializableElement(
                    desc,
                    0,
                    ContainerStylingProperties.serializer(),
                    value.container
                )
            }

            if (output.shouldEncodeElementDefault(desc, 1) || (value.background != null)) {
                output.encodeNullableSerializableElement(
                    desc,
                    1,
                    BackgroundStyle.serializer(),
                    value.background
                )
            }

            if (output.shouldEncodeElementDefault(desc, 2) || (value.border != null)) {
                output.encodeNullableSerializableElement(
                    desc,
                    2,
                    BorderStylingProperties.serializer(),
                    value.border
                )
            }

            if (output.shouldEncodeElementDefault(desc, 3) || (value.dimension != null)) {
                output.encodeNullableSerializableElement(
                    desc,
                    3,
                    DimensionStyle.serializer(),
                    value.dimension
                )
            }

            if (output.shouldEncodeElementDefault(desc, 4) || (value.flexChild != null)) {
                output.encodeNullableSerializableElement(
                    desc,
                    4,
                    FlexChildStyle.Serializer,
                    value.flexChild
                )
            }

            if (output.shouldEncodeElementDefault(desc, 5) || (value.spacing != null)) {
                output.encodeNullableSerializableElement(
                    desc,
                    5,
                    SpacingStylingProperties.Serializer,
                    value.spacing
                )
            }

            // Closes the structure opened above; it runs even when no section was written,
            // producing an empty structure.
            output.endStructure(desc)
        }
    }
}
