/*
 * Pairs a data class of four string fields with a hand-written kotlinx.serialization serializer,
 * which the companion's serializer() returns. Encoding writes elements 0 to 3 in fixed order.
 * Decoding accepts them in whatever order the decoder reports, records each arrival as a bit, and
 * rejects input that lacks any of the four. The descriptor, childSerializers, deserialize and
 * serialize all depend on the same mapping from index to field, so adding, removing or reordering
 * a field means changing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class NetworkObjectData(
    val durationMs: String,
    val isSupported: String,
    val trigger: String,
    val browserType: String
) {
    object NetworkObjectDataSerializer : GeneratedSerializer<NetworkObjectData> {
        /**
         * Declares four elements, none optional (the false argument). The count passed to the
         * descriptor must equal the number of addElement calls, and the order of those calls fixes
         * each field's index.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.event.NetworkObjectData", this, 4).apply {
            addElement("durationMs", false)
            addElement("isSupported", false)
            addElement("trigger", false)
            addElement("browserType", false)
        }

        /**
         * Position in this array matches element index, with one string serializer per field.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer
            )
        }

        override fun deserialize(decoder: Decoder): NetworkObjectData {
            val descriptor = descriptor

            val composite = decoder.beginStructure(descriptor)

            // These are nullable so that a field the input never supplies stays null until the
            // flag check reports it.
            var durationMs: String? = null
            var isSupported: String? = null
            var trigger: String? = null
            var browserType: String? = null

            var position = true
            // Bit n is set once element n has been decoded, so a complete object gives 0xF. A
            // repeated field just sets its bit again, and the later value overwrites the earlier
            // one.
            var flags = 0

            while (position) {
                // decodeElementIndex returns -1 when the structure has no more elements, which
                // ends the loop. Any index outside 0 to 3 is an unknown field and aborts decoding.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> {
                        position = false
                        continue
                    }

                    0 -> {
                        durationMs = composite.decodeStringElement(descriptor, 0)
                        flags = flags or 0x1
                    }

                    1 -> {
                        isSupported = composite.decodeStringElement(descriptor, 1)
                        flags = flags or 0x2
                    }

                    2 -> {
                        trigger = composite.decodeStringElement(descriptor, 2)
                        flags = flags or 0x4
                    }

                    3 -> {
                        browserType = composite.decodeStringElement(descriptor, 3)
                        flags = flags or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            composite.endStructure(descriptor)

            // All four fields are required; a missing one fails here
            if (15 != (flags and 0xf)) {
                // For example, with trigger absent, flags is 0xB (11), so throwMissingFieldException receives 11 and 15.
                throwMissingFieldException(flags, 15, descriptor)
            }

            // These cannot fail once the flag check has passed; they narrow the nullable locals to
            // String for the constructor.
            requireNotNull(durationMs)
            requireNotNull(isSupported)
            requireNotNull(trigger)
            requireNotNull(browserType)

            return NetworkObjectData(
                durationMs = durationMs,
                isSupported = isSupported,
                trigger = trigger,
                browserType = browserType
            )
        }

        override fun serialize(encoder: Encoder, value: NetworkObjectData) {
            val descriptor = descriptor

            val composite = encoder.beginStructure(descriptor)
            // Every field is written in index order with no condition, so the output always
            // carries all four elements that deserialize requires.
            composite.encodeStringElement(descriptor, 0, value.durationMs)
            composite.encodeStringElement(descriptor, 1, value.isSupported)
            composite.encodeStringElement(descriptor, 2, value.trigger)
            composite.encodeStringElement(descriptor, 3, value.browserType)
            composite.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }

    companion object {
        fun serializer(): KSerializer<NetworkObjectData> = NetworkObjectDataSerializer
    }
}
