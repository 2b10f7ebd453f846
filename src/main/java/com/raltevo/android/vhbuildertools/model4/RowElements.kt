/*
 * Wraps one required list of BasicStateStylingBlock entries typed by RowStyle, with a singleton
 * serializer built on kotlinx.serialization internals. Decoding keeps the list in a single slot,
 * fails if it never arrived, and returns the wrapped list. Encoding always writes the list, and
 * since the type is not generic, it reports no type-parameter serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.RowStyle
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock


import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class RowElements(
    val own: List<BasicStateStylingBlock<RowStyle>>,
) {
    companion object {
        /**
         * Returns the shared object. It holds no per-call state, so every caller gets the same
         * instance.
         */
        fun serializer(): KSerializer<RowElements> = Serializer
    }

    object Serializer : GeneratedSerializer<RowElements> {
        /**
         * A single element at index 0 that is marked non-optional, because own has no default.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.RowElements", this, 1).apply {
                addElement("own", false)
            }

        /**
         * This must describe the same list serializer that deserialize and serialize build for
         * index 0.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(ArrayListSerializer(BasicStateStylingBlock.serializer(RowStyle.serializer())))

        override fun deserialize(decoder: Decoder): RowElements {
            val composite = decoder.beginStructure(descriptor)
            // There is only one field, so a lone slot and a seenMask set to 1 replace the array and
            // OR-ed bits.
            var slot: Any? = null
            var seenMask = 0; var running = 1
            // A result of -1 ends the loop, and any index other than 0 throws
            // UnknownFieldException. A repeated own replaces the slot, with the earlier value
            // passed in as the previous value.
            while (running != 0) when (val field = composite.decodeElementIndex(descriptor)) {
                -1 -> running = 0
                0 -> {
                    slot = composite.decodeSerializableElement(
                        descriptor, 0,
                        ArrayListSerializer(BasicStateStylingBlock.serializer(RowStyle.serializer())),
                        slot,
                    ); seenMask = 1
                }
                else -> throw UnknownFieldException(field)
            }
            composite.endStructure(descriptor)
            // own is required
            if (1 != (seenMask and 1)) {
                // If own never arrives, seenMask stays 0, and 0 and 1 fails the check, so s1.k gets
                // seenMask 0 and mask 1.
                throwMissingFieldException(seenMask, 1, descriptor)
            }
            // The cast is unchecked, and it is reached only after the presence bit for own was
            // confirmed.
            @Suppress("UNCHECKED_CAST")
            return RowElements(own = slot as List<BasicStateStylingBlock<RowStyle>>)
        }

        override fun serialize(encoder: Encoder, value: RowElements) {
            val output = encoder.beginStructure(descriptor)
            // The list is written unconditionally, so an empty list is still encoded as an
            // element.
            output.encodeSerializableElement(
                descriptor, 0,
                ArrayListSerializer(BasicStateStylingBlock.serializer(RowStyle.serializer())),
                value.own,
            )
            output.endStructure(descriptor)
        }

        /**
         * Returns the shared empty array because RowElements has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY
    }
}
