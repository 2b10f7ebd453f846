/*
 * Groups five optional style sections (dimension, flex-child, spacing, background and text) and
 * moves them through kotlinx.serialization with the nested Serializer object. Every element is
 * optional and nullable, so deserialize starts each at null, overwrites only the ones the input
 * carries, and never fails on a missing key. serialize writes a section when it is non-null or
 * when the encoder asks for defaults, so by default StyleSet(text = t) becomes an object holding
 * only "text". Indices 0 to 4 tie the descriptor, childSerializers, deserialize and serialize
 * together and must stay in the same order.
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

/**
 * Every property defaults to null, so StyleSet() is a valid empty style.
 */
data class StyleSet(
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val text: TextStylingProperties? = null,
) {
    /**
     * Labelled BasicTextStyle, the last segment of the serial name, rather than StyleSet.
     */
    override fun toString(): String =
        "BasicTextStyle(dimension=$dimension, flexChild=$flexChild, spacing=$spacing, background=$background, text=$text)"

    companion object Companion {
        fun serializer(): KSerializer<StyleSet> = Serializer
    }

    object Serializer : GeneratedSerializer<StyleSet> {
        /**
         * Passing true to every addElement marks all five elements optional, which is why an
         * object with none of them still decodes.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextStyle", Serializer, 5).also {
            it.addElement("dimension", true)
            it.addElement("flexChild", true)
            it.addElement("spacing", true)
            it.addElement("background", true)
            it.addElement("text", true)
        }

        /**
         * Each child serializer is wrapped with nullable to match its nullable property, and its
         * position in this array is the element index used below.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            DimensionStyle.DimensionStylingPropertiesSerializer.nullable,
            FlexChildStyle.Serializer.nullable,
            SpacingStylingProperties.Serializer.nullable,
            BackgroundStyle.serializer().nullable,
            TextStylingProperties.serializer().nullable,
        )

        override fun deserialize(decoder: Decoder): StyleSet {
            val descriptor = descriptor
            val beginStructure = decoder.beginStructure(descriptor)

            var flag = true

            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            var background: BackgroundStyle? = null
            var text: TextStylingProperties? = null

            while (flag) {
                // -1 ends the loop, 0 to 4 map to the properties in declaration order, and any
                // other index throws UnknownFieldException.
                when (val index = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // decodeNullableSerializableElement itself handles an explicit null in the
                        // input, so the non-null serializer is passed here rather than the
                        // nullable one from childSerializers.
                        dimension = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            DimensionStyle.DimensionStylingPropertiesSerializer,
                            dimension
                        )
                    }
                    1 -> {
                        flexChild = beginStructure.decodeNullableSerializableElement(descriptor, 1, FlexChildStyle.Serializer, flexChild)
                    }
                    2 -> {
                        spacing = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            SpacingStylingProperties.Serializer,
                            spacing
                        )
                    }
                    3 -> {
                        background =
                            beginStructure.decodeNullableSerializableElement(descriptor, 3, BackgroundStyle.serializer(), background)
                    }
                    4 -> {
                        text = beginStructure.decodeNullableSerializableElement(descriptor, 4, TextStylingProperties.serializer(), text)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // No required-field check follows; any section the input omitted keeps its null
            // starting value.
            beginStructure.endStructure(descriptor)
            return StyleSet(
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing,
                background = background,
                text = text
            )
        }

        override fun serialize(encoder: Encoder, value: StyleSet) {
            val descriptor = descriptor
            val beginStructure = encoder.beginStructure(descriptor)
            // When the encoder asks for defaults, a null dimension is written as an explicit null
            // instead of being skipped; the same rule applies to the four checks below.
            if ((beginStructure.shouldEncodeElementDefault(descriptor, 0)) || value.dimension != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 0, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
            }
            if ((beginStructure.shouldEncodeElementDefault(descriptor, 1)) || value.flexChild != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, FlexChildStyle.Serializer, value.flexChild)
            }
            if ((beginStructure.shouldEncodeElementDefault(descriptor, 2)) || value.spacing != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, SpacingStylingProperties.Serializer, value.spacing)
            }
            if ((beginStructure.shouldEncodeElementDefault(descriptor, 3)) || value.background != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, BackgroundStyle.serializer(), value.background)
            }
            if ((beginStructure.shouldEncodeElementDefault(descriptor, 4)) || value.text != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 4, TextStylingProperties.serializer(), value.text)
            }
            beginStructure.endStructure(descriptor)
        }

        /**
         * StyleSet has no type parameters, so there are no type-parameter serializers to report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }

    }
}
