/*
 * Hand-writes a kotlinx.serialization serializer for ListSpec, a list of state styling blocks over
 * ScrollableColumnStyle, under a serial name ending in ScrollableColumnElements. The Serializer
 * object holds a one-element descriptor and writes the list as element 0. On reading, it loops
 * over element indices until the decoder reports the end, using a bit mask to track whether "own"
 * arrived. The companion's serializer() hands out that same object. The suppressions and opt-in
 * let the file reach library internals such as GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

data class ListSpec(val own: List<BasicStateStylingBlock<ScrollableColumnStyle>>) {

    object Serializer : GeneratedSerializer<ListSpec> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.ScrollableColumnElements", Serializer, 1).apply {
                // Marked non-optional, so a payload without "own" fails in deserialize instead of
                // producing a default.
                addElement("own", false)
            }

        override fun serialize(encoder: Encoder, value: ListSpec) =
            with(encoder.beginStructure(descriptor)) {
                // The list is written even when empty, since this element has no default that
                // could be skipped.
                encodeSerializableElement(
                    descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(ScrollableColumnStyle.serializer())),
                    value.own
                )
                endStructure(descriptor)
            }

        override fun deserialize(decoder: Decoder): ListSpec =
            with(decoder.beginStructure(descriptor)) {
                var own: List<BasicStateStylingBlock<ScrollableColumnStyle>>? = null
                // Bit 0 is set once "own" is decoded; a payload without the key leaves it at 0,
                // and the check below throws.
                var seen = 0
                var loop = true
                while (loop) {
                    when (val i: Int = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            // The current value is passed in as the previous value; if the key
                            // repeats, the newly decoded result replaces own.
                            own = decodeSerializableElement(
                                descriptor, i, ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(ScrollableColumnStyle.serializer())),
                                own
                            )
                            seen = 1
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
                // "own" is a required field
                if ((seen and 1) != 1) {
                    // With seen 0 and mask 1, this throws and reports "own" as missing, so the
                    // constructor line is reached only after own was set.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                ListSpec(own!!)
            }

        /**
         * The descriptor takes its element descriptors from here, so the entry order must match
         * the addElement indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(ScrollableColumnStyle.serializer())))
    }

    // Reports the serial name rather than the class name.
    override fun toString() = "ScrollableColumnElements(own=$own)"

    companion object {
        fun serializer(): KSerializer<ListSpec> = Serializer
    }
}
