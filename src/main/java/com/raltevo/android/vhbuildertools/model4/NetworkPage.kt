/*
 * Describes a page with three required strings and reads and writes them through a hand-written
 * kotlinx.serialization GeneratedSerializer. deserialize records which of the three elements it
 * has seen in a bitmask and throws a missing-field error unless all three arrived. serialize
 * always writes all three in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

data class NetworkPage(
    val pageId: String,
    val pageType: String,
    val platformType: String,
) {
    internal object Serializer : GeneratedSerializer<NetworkPage> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.raltetia.network.model.NetworkPage",
                this,
                3
            ).apply {
                // isOptional = false on each element matches the constructor having no defaults,
                // so input that lacks any of these keys is rejected by deserialize.
                addElement("pageId", isOptional = false)
                addElement("pageType", isOptional = false)
                addElement("platformType", isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                String.serializer(),
                String.serializer(),
            )
        }

        override fun deserialize(decoder: Decoder): NetworkPage {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            var pageId: String? = null
            var pageType: String? = null
            var platformType: String? = null
            // Keeps one bit per element: 1 for pageId, 2 for pageType and 4 for platformType. A
            // repeated key overwrites the string but leaves its bit unchanged.
            var seen = 0
            var running = true

            while (running) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> running = false
                    0 -> {
                        pageId = input.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }

                    1 -> {
                        pageType = input.decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }

                    2 -> {
                        platformType = input.decodeStringElement(descriptor, index)
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)
            // All three fields are required.
            if ((seen and 7) != 7) {
                // Receives the seen bits and the required mask 7 so that it can name what is
                // missing. For example, with only pageId and platformType present, seen is 1 or 4
                // = 5, 5 and 7 = 5, and pageType is reported.
                throwMissingFieldException(seen, 7, descriptor)
            }
            // Reaching here means all three bits were set, so each local was assigned and the
            // non-null assertions hold.
            return NetworkPage(
                pageId = pageId!!,
                pageType = pageType!!,
                platformType = platformType!!
            )
        }

        override fun serialize(encoder: Encoder, value: NetworkPage) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            // Every element is written without a default check because none has a default; indices
            // 0 to 2 must follow the descriptor order.
            output.encodeStringElement(descriptor, 0, value.pageId)
            output.encodeStringElement(descriptor, 1, value.pageType)
            output.encodeStringElement(descriptor, 2, value.platformType)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }

    companion object {
        fun serializer(): KSerializer<NetworkPage> = Serializer
    }
}
