/*
 * Defines a value that holds one required list of state styling blocks for close-button styles,
 * together with a hand-written kotlinx.serialization serializer for it. The companion's
 * serializer() returns the Serializer object, whose descriptor lists a single element, "own", at
 * index 0 and marks it required. Decoding reads elements until the decoder reports the end,
 * records in a bit mask which ones arrived, and fails when "own" is absent. Encoding always writes
 * the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.CloseButtonStyles


import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class CloseButtonElements(
    val own: List<BasicStateStylingBlock<CloseButtonStyles>>
) {
    companion object Companion {
        fun serializer(): KSerializer<CloseButtonElements> = Serializer
    }
    object Serializer : GeneratedSerializer<CloseButtonElements> {
        /**
         * The element count of 1 and the single addElement call must stay in line with
         * childSerializers, deserialize and serialize, which all address "own" as index 0.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.CloseButtonElements", this, 1).apply {
                addElement("own", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ArrayListSerializer(BasicStateStylingBlock.serializer(CloseButtonStyles.serializer()))
            )
        }

        override fun deserialize(decoder: Decoder): CloseButtonElements {
            val serialDescriptor = descriptor
            val compositeDecoder = decoder.beginStructure(serialDescriptor)
            // Starts null and is set only by index 0, and the missing-field check below ensures it
            // was assigned before the cast at the end.
            var own: List<BasicStateStylingBlock<CloseButtonStyles>>? = null
            // Bit mask of decoded elements, where bit 0 (value 1) means "own" was read. With no
            // "own" key it stays 0, and 0 and 1 gives 0, which raises the missing-field error.
            var seen = 0
            var shouldContinue = true

            while (shouldContinue) {
                // -1 marks the end of the structure, and any index other than 0 is rejected with
                // UnknownFieldException.
                when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        // The current value of own is passed as the previous value, so a repeated
                        // "own" key is decoded with the earlier result available to the decoder.
                        own =
                            compositeDecoder.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                ArrayListSerializer(
                                    BasicStateStylingBlock.serializer(CloseButtonStyles.serializer())
                                ),
                                own
                            )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            compositeDecoder.endStructure(serialDescriptor)

            // "own" is required: fail with a missing-field error when it was not decoded
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serialDescriptor)
            }

            return CloseButtonElements(
                own = own as List<BasicStateStylingBlock<CloseButtonStyles>>
            )
        }

        /**
         * There is no shouldEncodeElementDefault check, because "own" has no default and is always
         * written.
         */
        override fun serialize(encoder: Encoder, value: CloseButtonElements) {
            val serialDescriptor = descriptor
            val compositeEncoder = encoder.beginStructure(serialDescriptor)
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                0,
                ArrayListSerializer(BasicStateStylingBlock.serializer(CloseButtonStyles.serializer())),
                value.own
            )
            compositeEncoder.endStructure(serialDescriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }
}
