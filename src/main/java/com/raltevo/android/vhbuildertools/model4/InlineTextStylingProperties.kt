/*
 * Holds optional inline text styling values and converts them to and from serialized form through
 * a hand-written kotlinx.serialization GeneratedSerializer. The descriptor fixes the order of the
 * nine elements, and childSerializers, deserialize and serialize all refer to elements by those
 * same indices 0 to 8. Every property is nullable with a null default. Decoding starts each
 * property at null and fills only the keys that are present, while encoding leaves out any null
 * property unless the format asks for defaults. The companion serializer() returns the single
 * Serializer object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The with argument names the Serializer object below as the serializer for this class.
 */
@Serializable(with = InlineTextStylingProperties.Serializer::class)
data class InlineTextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val baselineTextAlign: FontBaselineAlignment? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
) {
    /**
     * Holds no state beyond its descriptor, so all per-call state lives in the locals of
     * deserialize and serialize.
     */
    internal object Serializer : GeneratedSerializer<InlineTextStylingProperties> {
        /**
         * The order of the addElement calls sets the indices used everywhere else in this object.
         * Inserting or reordering an element means changing childSerializers, the when branches in
         * deserialize and the indices in serialize together. The count argument 9 matches the nine
         * elements added.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.InlineTextStylingProperties", this, 9)
                .apply {
                    // isOptional = true lets each element be absent from input, which agrees with
                    // the null defaults and with deserialize never checking for missing keys.
                    addElement("textColor", isOptional = true)
                    addElement("fontSize", isOptional = true)
                    addElement("fontFamily", isOptional = true)
                    addElement("fontWeight", isOptional = true)
                    addElement("baselineTextAlign", isOptional = true)
                    addElement("fontStyle", isOptional = true)
                    addElement("textTransform", isOptional = true)
                    addElement("letterSpacing", isOptional = true)
                    addElement("textDecoration", isOptional = true)
                }

        /**
         * Returns one serializer per element in descriptor order, each wrapped with nullable
         * because every property accepts null; Float appears twice, at indices 1 and 7.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ThemeColor.serializer().nullable,
                Float.serializer().nullable,
                String.serializer().nullable,
                FontWeight.serializer().nullable,
                FontBaselineAlignment.serializer().nullable,
                FontStyle.serializer().nullable,
                TextTransform.serializer().nullable,
                Float.serializer().nullable,
                TextDecoration.serializer().nullable,
            )
        }

        override fun deserialize(decoder: Decoder): InlineTextStylingProperties {
            val descriptor = descriptor
            // Pairs with the endStructure call after the loop, which reads keys in whatever order
            // the input supplies them.
            val input = decoder.beginStructure(descriptor)

            // Each local starts at null, so a key missing from the input leaves its property null,
            // the same value the constructor default gives; an explicit null in the input gives
            // the same result.
            var textColor: ThemeColor? = null
            var fontSize: Float? = null
            var fontFamily: String? = null
            var fontWeight: FontWeight? = null
            var baselineTextAlign: FontBaselineAlignment? = null
            var fontStyle: FontStyle? = null
            var textTransform: TextTransform? = null
            var letterSpacing: Float? = null
            var textDecoration: TextDecoration? = null

            while (true) {
                // decodeElementIndex returns the descriptor index of the next key, or DECODE_DONE
                // once the structure is used up; any index outside 0 to 8 reaches the else branch
                // and throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The value decoded so far is passed as the previous value, so a key that
                    // appears twice is decoded again with the earlier result available, and the
                    // later read is stored.
                    0 -> textColor = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ThemeColor.serializer(),
                        textColor
                    )

                    1 -> fontSize = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Float.serializer(),
                        fontSize
                    )

                    2 -> fontFamily = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        fontFamily
                    )

                    3 -> fontWeight = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        FontWeight.serializer(),
                        fontWeight
                    )

                    4 -> baselineTextAlign = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        FontBaselineAlignment.serializer(),
                        baselineTextAlign
                    )

                    5 -> fontStyle = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        FontStyle.serializer(),
                        fontStyle
                    )

                    6 -> textTransform = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        TextTransform.serializer(),
                        textTransform
                    )

                    // Uses the same Float serializer as index 1, so swapping the two branches
                    // would still compile but would exchange fontSize and letterSpacing.
                    7 -> letterSpacing = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Float.serializer(),
                        letterSpacing
                    )

                    8 -> textDecoration = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        TextDecoration.serializer(),
                        textDecoration
                    )

                    else -> throw UnknownFieldException(index)
                }
            }

            // Runs only after DECODE_DONE; an exception from an element or from the else branch
            // propagates to the caller before the structure is closed.
            input.endStructure(descriptor)
            // Every local is passed through, so absent keys arrive as null.
            return InlineTextStylingProperties(
                textColor = textColor,
                fontSize = fontSize,
                fontFamily = fontFamily,
                fontWeight = fontWeight,
                baselineTextAlign = baselineTextAlign,
                fontStyle = fontStyle,
                textTransform = textTransform,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
            )
        }

        override fun serialize(encoder: Encoder, value: InlineTextStylingProperties) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            // An element is written when the format asks for defaults or when the value differs
            // from its null default. For example, with fontSize = 14f and everything else null in
            // a format that skips defaults, only index 1 is written; with defaults encoded, all
            // nine are written, eight of them as null.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.textColor != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ThemeColor.serializer(),
                    value.textColor
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.fontSize != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    Float.serializer(),
                    value.fontSize
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.fontFamily != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    value.fontFamily
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.fontWeight != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    3,
                    FontWeight.serializer(),
                    value.fontWeight
                )
            }
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || value.baselineTextAlign != null
            ) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    4,
                    FontBaselineAlignment.serializer(),
                    value.baselineTextAlign
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.fontStyle != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    5,
                    FontStyle.serializer(),
                    value.fontStyle
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.textTransform != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    6,
                    TextTransform.serializer(),
                    value.textTransform
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.letterSpacing != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    7,
                    Float.serializer(),
                    value.letterSpacing
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.textDecoration != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    8,
                    TextDecoration.serializer(),
                    value.textDecoration
                )
            }
            // Closes the structure opened by beginStructure and must come after every element
            // write.
            output.endStructure(descriptor)
        }

        /**
         * Returns no type-argument serializers because the class has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }

    companion object {
        /**
         * Returns the shared Serializer object, so every call yields the same instance.
         */
        fun serializer(): KSerializer<InlineTextStylingProperties> = Serializer
    }
}
