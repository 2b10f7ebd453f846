/*
 * Serializes ZStackElements, a required list of state styling blocks over ZStackStyle, with a
 * hand-written kotlinx.serialization serializer that uses ZStackStyle.Serializer as the block's
 * type argument. Writing always emits the list as element 0. Reading walks element indices until
 * done and records in a one-bit mask whether "own" came. If it did not, a missing-field error is
 * thrown before construction. The companion's serializer() returns the same Serializer object.
 */
@file:UseSerializers(ZStackStyle.Serializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers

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

data class ZStackElements(val own: List<BasicStateStylingBlock<ZStackStyle>>) {
    object Serializer : GeneratedSerializer<ZStackElements> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackElements", Serializer, 1).apply {
                // Not optional: the constructor has no default, so deserialize must see this key.
                addElement("own", false)
            }

        override fun serialize(encoder: Encoder, value: ZStackElements) =
            with(encoder.beginStructure(descriptor)) {
                // ArrayListSerializer writes the list as a sequence, and each item uses the block
                // serializer parameterised by ZStackStyle.Serializer.
                encodeSerializableElement(
                    descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(ZStackStyle.Serializer)),
                    value.own
                )
                endStructure(descriptor)
            }

        override fun deserialize(decoder: Decoder): ZStackElements =
            with(decoder.beginStructure(descriptor)) {
                var own: List<BasicStateStylingBlock<ZStackStyle>>? = null
                // Only bit 0 is used: for input with no "own" key it stays 0, and once "own" is
                // decoded it becomes 1.
                var seen = 0
                var loop = true
                while (loop) {
                    when (val i: Int = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            own = decodeSerializableElement(
                                descriptor, i, ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(ZStackStyle.Serializer)),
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
                    // Throws a missing-field error for "own" when bit 0 is unset, so own!! below
                    // runs only after own has been decoded.
                    throwMissingFieldException(seen, 1, descriptor)
                }
                ZStackElements(own!!)
            }

        /**
         * Must name the same list serializer as serialize and deserialize, since the descriptor
         * derives its element descriptor from it.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(ZStackStyle.Serializer)))
    }

    companion object {
        fun serializer(): KSerializer<ZStackElements> = Serializer
    }
}
