/*
 * Defines the style of a z-stack as six optional parts (container, background, border, dimension,
 * flex-child and spacing), each nullable and defaulting to null, with a hand-written
 * kotlinx.serialization serializer. The descriptor marks all six elements optional, so decoding
 * never reports a missing field: elements absent from the input stay null, which matches the
 * constructor defaults. Encoding writes an element only when it is non-null or the encoder asks
 * for defaults to be written. Element indexes 0 to 5 follow declaration order and must agree
 * across the descriptor, childSerializers, deserialize, serialize and the constructor call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class ZStackStyle(
    val container: ZStackContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
) {
    companion object Companion {
        fun serializer(): KSerializer<ZStackStyle> = Serializer
    }

    object Serializer : GeneratedSerializer<ZStackStyle> {
        /**
         * Passing true to each addElement call marks the element optional, which is why
         * deserialize keeps no mask of seen fields and raises no missing-field error.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackStyle", this, 6).apply {
                addElement("container", true)
                addElement("background", true)
                addElement("border", true)
                addElement("dimension", true)
                addElement("flexChild", true)
                addElement("spacing", true)
            }

        /**
         * Wrapping each serializer in nullable lets an explicit null in the input decode to null.
         * The array order must match the descriptor's element indexes.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ZStackContainerStylingProperties.serializer().nullable,
            BackgroundStyle.serializer().nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStyle.serializer().nullable,
            FlexChildStyle.Serializer.nullable,
            SpacingStylingProperties.Serializer.nullable
        )

        /**
         * Empty because ZStackStyle has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

        override fun deserialize(decoder: Decoder): ZStackStyle {
            val descriptor = descriptor

            val compositeDecoder = decoder.beginStructure(descriptor)

            var container: ZStackContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            var decodeDone = false

            while (!decodeDone) {
                // Indexes come back in whatever order the input holds them. -1 ends the loop, and
                // any index outside -1 to 5 is rejected with UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)

                when (index) {
                    -1 -> decodeDone = true

                    // Each branch passes the field's current value as the previous value, so a
                    // repeated key is decoded with the earlier result available to the decoder. An
                    // explicit null in the input yields null.
                    0 -> container = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0, ZStackContainerStylingProperties.serializer(), container
                    )

                    1 -> background = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, BackgroundStyle.serializer(), background
                    )

                    2 -> border = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 2, BorderStylingProperties.serializer(), border
                    )

                    3 -> dimension = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 3, DimensionStyle.serializer(), dimension
                    )

                    4 -> flexChild = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 4, FlexChildStyle.Serializer, flexChild
                    )

                    5 -> spacing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 5, SpacingStylingProperties.Serializer, spacing
                    )

                    else -> throw UnknownFieldException(index)
                }
            }

            compositeDecoder.endStructure(descriptor)

            // The arguments are positional, so their order must match the constructor's parameter
            // order. Any field not found in the input stays null.
            return ZStackStyle(container, background, border, dimension, flexChild, spacing)
        }

        override fun serialize(encoder: Encoder, value: ZStackStyle) {
            val descriptor = descriptor

            val compositeEncoder = encoder.beginStructure(descriptor)

            // An element is skipped only when it is null and the encoder does not ask for
            // defaults. For example, ZStackStyle(border = b) encoded with defaults off writes only
            // "border". With defaults on, all six are written, five of them as null.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ZStackContainerStylingProperties.serializer(), value.container)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BackgroundStyle.serializer(), value.background)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, DimensionStyle.serializer(), value.dimension)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.Serializer, value.spacing)
            }

            // Closes the structure opened by beginStructure, and must run after every element has
            // been written.
            compositeEncoder.endStructure(descriptor)
        }
    }
}
