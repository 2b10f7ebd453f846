/*
 * Pairs StaticIconTransitions, which wraps one optional StaticIconStyles, with a hand-written
 * serializer whose single element "own" sits at index 0. Writing omits a null "own" unless the
 * format encodes defaults. Reading accepts a structure with no elements and yields own = null.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable
data class StaticIconTransitions(val own: StaticIconStyles? = null) {
    object Serializer : GeneratedSerializer<StaticIconTransitions> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.StaticIconTransitions",
            Serializer,
            1
        ).apply {
            // Optional because own defaults to null; deserialize never checks whether it was
            // present.
            addElement("own", true)
        }

        override fun serialize(encoder: Encoder, value: StaticIconTransitions) =
            with(encoder.beginStructure(descriptor)) {
                // When defaults are not encoded, StaticIconTransitions() writes an empty
                // structure, while StaticIconTransitions(s) writes own.
                if (shouldEncodeElementDefault(descriptor, 0) || value.own != null) {
                    encodeNullableSerializableElement(descriptor, 0, StaticIconStyles.serializer(), value.own)
                }
                endStructure(descriptor)
            }

        override fun deserialize(decoder: Decoder): StaticIconTransitions =
            with(decoder.beginStructure(descriptor)) {
                // Starts at the constructor default, so input without "own" gives null.
                var own: StaticIconStyles? = null
                var loop = true
                while (loop) {
                    // Loops until DECODE_DONE; index 0 is the only known element, and any other
                    // index throws UnknownFieldException.
                    when (val i: Int = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> own = decodeNullableSerializableElement(descriptor, i, StaticIconStyles.serializer(), own)
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
                StaticIconTransitions(own)
            }

        /**
         * Marked nullable to match the field, so the descriptor built from this entry reports own
         * as nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StaticIconStyles.serializer().nullable)
    }

    companion object {
        fun serializer(): KSerializer<StaticIconTransitions> = Serializer
    }
}
