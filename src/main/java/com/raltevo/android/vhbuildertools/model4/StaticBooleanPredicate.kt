/*
 * Pairs a BooleanWhenCondition with a Boolean and serializes both as required elements through a
 * singleton serializer. Decoding reads condition through its serializer into a slot and reads
 * value with the primitive boolean element call. It sets one mask bit for each and throws when
 * either bit is missing. Encoding writes condition and then value in the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class StaticBooleanPredicate(
    val condition: BooleanWhenCondition,
    val value: Boolean,
) {
    companion object {
        fun serializer(): KSerializer<StaticBooleanPredicate> = Serializer
    }

    object Serializer : GeneratedSerializer<StaticBooleanPredicate> {
        /**
         * Index 0 is condition and index 1 is value. Both are flagged as required, so neither can
         * be omitted from the input.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticBooleanPredicate", this, 2).apply {
                addElement("condition", false)
                addElement("value", false)
            }

        /**
         * Boolean.serializer describes index 1 here, even though deserialize and serialize use the
         * primitive boolean element calls for it.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(BooleanWhenCondition.serializer(), Boolean.serializer())

        override fun deserialize(decoder: Decoder): StaticBooleanPredicate {
            val composite = decoder.beginStructure(descriptor)
            val slots = arrayOfNulls<Any>(2)
            // value is read straight into booleanValue rather than a slot. Its false start value never
            // reaches the result, because the check below rejects a missing value.
            var seenMask = 0; var running = 1; var booleanValue = false
            // A result of -1 ends the loop, and an unknown index throws. If a field repeats, the
            // last value read wins.
            while (running != 0) when (val field = composite.decodeElementIndex(descriptor)) {
                -1 -> running = 0
                0 -> {
                    slots[0] = composite.decodeSerializableElement(descriptor, 0, BooleanWhenCondition.serializer(), slots[0]); seenMask = seenMask or 0b01
                }
                1 -> {
                    booleanValue = composite.decodeBooleanElement(descriptor, 1); seenMask = seenMask or 0b10
                }
                else -> throw UnknownFieldException(field)
            }
            composite.endStructure(descriptor)
            // condition and value are required
            if (3 != (seenMask and 3)) {
                // For example, reading only condition gives seenMask 0b01, which masks to 1, not 3,
                // so s1.k is reached.
                throwMissingFieldException(seenMask, 3, descriptor)
            }
            // The cast of slots[0] is unchecked and runs only after both presence bits were
            // confirmed.
            return StaticBooleanPredicate(
                condition = slots[0] as BooleanWhenCondition,
                value = booleanValue
            )
        }

        override fun serialize(encoder: Encoder, value: StaticBooleanPredicate) {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(descriptor, 0, BooleanWhenCondition.serializer(), value.condition)
            // value is always written, including false, because it has no default that could be
            // skipped.
            output.encodeBooleanElement(descriptor, 1, value.value)
            output.endStructure(descriptor)
        }

        /**
         * Returns the shared empty array because StaticBooleanPredicate has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY
    }
}
