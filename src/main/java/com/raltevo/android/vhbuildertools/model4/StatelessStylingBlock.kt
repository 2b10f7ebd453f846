/*
 * Serializes a generic StatelessStylingBlock<T> whose single required element, default, is read
 * and written with a T serializer passed in from outside. serializer(typeSerial0) builds a new
 * StatelessStylingBlockSerializer on each call. That same T serializer is reported both as the
 * child serializer and as the type-parameter serializer. Decoding records seen keys in a bit mask
 * and throws a missing-field exception when default never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor


import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException

/**
 * @param default Default styling applied to this component
 */
data class StatelessStylingBlock<T>(
    val default: T,
) {
    class StatelessStylingBlockSerializer<T>(val typeSerial0: KSerializer<T>) :
        GeneratedSerializer<StatelessStylingBlock<T>> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.StatelessStylingBlock", this, 1).apply {
                // Passing false marks default as required, which the bit-mask check in deserialize
                // enforces.
                addElement("default", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(typeSerial0)

        override fun deserialize(decoder: Decoder): StatelessStylingBlock<T> =
            decoder.beginStructure(descriptor).run {
                var default: T? = null
                // Bit 0 is set when index 0 arrives. For example, an empty structure leaves
                // bitMask1 at 0, and 0 and 1 is 0, so the check throws; one default key gives 1
                // and passes.
                var bitMask1 = 0
                var notDone = true
                while (notDone) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> notDone = false
                        0 -> {
                            bitMask1 = bitMask1 or 1
                            default = decodeSerializableElement(descriptor, 0, typeSerial0, default)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
                // "default" is required
                if ((bitMask1 and 1) != 1) {
                    throwMissingFieldException(bitMask1, 1, descriptor)
                }
                // The cast is unchecked because the local is typed T?. After the check it holds
                // whatever typeSerial0 decoded, which can be null when T itself is nullable.
                @Suppress("UNCHECKED_CAST")
                StatelessStylingBlock(default as T)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            arrayOf(typeSerial0)

        override fun serialize(encoder: Encoder, value: StatelessStylingBlock<T>) =
            encoder.beginStructure(descriptor).run {
                // Writes default unconditionally, because the element is required and has no
                // default to omit.
                encodeSerializableElement(descriptor, 0, typeSerial0, value.default)
                endStructure(descriptor)
            }
    }

    companion object {
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<StatelessStylingBlock<T>> =
            StatelessStylingBlockSerializer(typeSerial0)
    }
}
