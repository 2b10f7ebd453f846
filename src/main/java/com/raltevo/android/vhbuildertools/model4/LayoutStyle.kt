/*
 * Holds two optional style blocks whose types are generic, and converts them to and from a serial
 * form through a kotlinx.serialization serializer. Because the element types are type parameters,
 * the caller passes one serializer per parameter to the companion serializer() factory, and both
 * directions reuse that pair. Element indices 0 and 1 link the descriptor, childSerializers,
 * serialize and deserialize, so adding or reordering a property means changing all four together.
 * Both properties are optional: absent keys decode to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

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

data class LayoutStyle<ElementsStyles : Any, ConditionalTransitionsStyles : Any>(
    val elements: ElementsStyles? = null,
    val conditionalTransitions: ConditionalTransitionsStyles? = null,
) {
    /**
     * Keeps the two element serializers for its whole lifetime, so each pair of type arguments
     * needs its own instance. typeParametersSerializers hands the same pair back to the library.
     */
    class LayoutStyleSerializer<ElementsStyles : Any, ConditionalTransitionsStyles : Any>(
        private val elementsSerializer: KSerializer<ElementsStyles>,
        private val conditionalTransitionsSerializer: KSerializer<ConditionalTransitionsStyles>,
    ) : GeneratedSerializer<LayoutStyle<ElementsStyles, ConditionalTransitionsStyles>> {

        /**
         * The descriptor passes this serializer in as its owner and declares two slots. isOptional
         * = true lets decoding finish without either key instead of raising a missing-field error.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.LayoutStyle",
            this,
            2,
        ).apply {
            addElement("elements", isOptional = true)
            addElement("conditionalTransitions", isOptional = true)
        }

        /**
         * Each element serializer is wrapped in nullable so that an explicit null in the input
         * decodes rather than fails.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            elementsSerializer.nullable,
            conditionalTransitionsSerializer.nullable,
        )

        override fun deserialize(decoder: Decoder): LayoutStyle<ElementsStyles, ConditionalTransitionsStyles> {
            var elements: ElementsStyles? = null
            var conditionalTransitions: ConditionalTransitionsStyles? = null
            var bitMask = 0

            val dec = decoder.beginStructure(descriptor)
            while (true) {
                // The loop reads until the decoder returns -1, and any index other than 0 or 1
                // throws UnknownFieldException. Each read is passed the value decoded so far, so a
                // key that appears twice is handed the earlier result.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        elements = dec.decodeNullableSerializableElement(descriptor, 0, elementsSerializer, elements)
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        conditionalTransitions =
                            dec.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                conditionalTransitionsSerializer,
                                conditionalTransitions,
                            )
                        bitMask = bitMask or (1 shl 1)
                    }

                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            dec.endStructure(descriptor)
            // Bits 0 and 1 record which keys were read, and an unread key falls back to null. For
            // example, input holding only elements sets bitMask to 1 and yields
            // LayoutStyle(elements, null).
            return LayoutStyle(
                elements = if ((bitMask and (1 shl 0)) != 0) elements else null,
                conditionalTransitions = if ((bitMask and (1 shl 1)) != 0) conditionalTransitions else null,
            )
        }

        override fun serialize(encoder: Encoder, value: LayoutStyle<ElementsStyles, ConditionalTransitionsStyles>) {
            encoder.encodeStructure(descriptor) {
                // With defaults off, a null property is skipped entirely. With defaults on, it is
                // written as an explicit null.
                if (shouldEncodeElementDefault(descriptor, 0) || value.elements != null) {
                    encodeNullableSerializableElement(descriptor, 0, elementsSerializer, value.elements)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.conditionalTransitions != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        1,
                        conditionalTransitionsSerializer,
                        value.conditionalTransitions,
                    )
                }
            }
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(
            elementsSerializer,
            conditionalTransitionsSerializer,
        )
    }

    companion object {
        fun <ElementsStyles : Any, ConditionalTransitionsStyles : Any> serializer(
            elementsSerializer: KSerializer<ElementsStyles>,
            conditionalTransitionsSerializer: KSerializer<ConditionalTransitionsStyles>,
        ): KSerializer<LayoutStyle<ElementsStyles, ConditionalTransitionsStyles>> =
            LayoutStyleSerializer(elementsSerializer, conditionalTransitionsSerializer)
    }
}
