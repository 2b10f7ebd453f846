/*
 * Gives ProgressControlTransitions, which holds one optional own style, a hand-written
 * kotlinx.serialization serializer. The companion's serializer() returns the Serializer object.
 * Its descriptor declares a single optional element, and deserialize and serialize both address
 * that element as index 0. Decoding reads whatever element indices the format reports until it
 * signals the end, then builds the data class. Encoding writes own only when it is non-null or the
 * format asks for defaults.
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

data class ProgressControlTransitions(
    @JvmField
    val own: ProgressControlStyle? = null
) {
    companion object {
        /**
         * Returns the single Serializer object, so every caller shares one descriptor instance.
         */
        fun serializer(): KSerializer<ProgressControlTransitions> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<ProgressControlTransitions> {
        /**
         * The one element is marked optional, so input without own still decodes. Its position
         * makes it index 0 for deserialize and serialize.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.ProgressControlTransitions",
            this,
            1,
        ).apply {
            addElement(
                "own",
                true
            )
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Lists element serializers in descriptor index order. The nullable wrapper matches
            // the nullable own property.
            return arrayOf(ProgressControlStyle.ProgressControlStyleSerializer.nullable)
        }

        override fun deserialize(decoder: Decoder): ProgressControlTransitions {
            val desc = descriptor
            val composite = decoder.beginStructure(desc) // begin structure

            var own: ProgressControlStyle? = null

            var decoding = true
            while (decoding) {
                // -1 is the library's end-of-structure value. Any other index not listed here
                // throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(desc)) {
                    -1 -> decoding = false // no more elements
                    0 ->
                    {
                        // If own appears more than once, the last decoded value is kept, because
                        // the variable is overwritten each time.
                        own = composite.decodeNullableSerializableElement(
                            desc, 0, ProgressControlStyle.ProgressControlStyleSerializer, own
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            composite.endStructure(desc) // end structure
            return ProgressControlTransitions(own)
        }

        override fun serialize(encoder: Encoder, value: ProgressControlTransitions) {
            val desc = descriptor
            val output = encoder.beginStructure(desc) // begin structure

            // A null own is written only when output.shouldEncodeElementDefault(desc, 0) is true. When it is skipped, decoding
            // leaves own at its null start value.
            if (output.shouldEncodeElementDefault(desc, 0) || value.own != null) {
                output.encodeNullableSerializableElement(desc, 0, ProgressControlStyle.ProgressControlStyleSerializer, value.own)
            }

            output.endStructure(desc) // end structure
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
