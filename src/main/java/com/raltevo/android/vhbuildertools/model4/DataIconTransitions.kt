/*
 * Serializes a wrapper that holds one optional DataIconStyles value named own. The descriptor
 * declares a single element at index 0. Deserialize loops over decoder indices until DECODE_DONE,
 * and serialize writes element 0 only when it is non-null or the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

data class DataIconTransitions(
    val own: DataIconStyles? = null
) {
    companion object {
        fun serializer(): KSerializer<DataIconTransitions> = DataIconTransitionsSerializer
    }

    object DataIconTransitionsSerializer : GeneratedSerializer<DataIconTransitions> {
        /**
         * Element 0 is optional, so input without an own key decodes to DataIconTransitions(null).
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconTransitions", this, 1).apply {
            addElement("own", true)
        }

        /**
         * Uses DataIconStylesSerializer directly, the same object passed in the decode and encode
         * calls, so all three refer to one serializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                DataIconStyles.DataIconStylesSerializer.nullable
            )
        }

        override fun deserialize(decoder: Decoder): DataIconTransitions {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var own: DataIconStyles? = null
            var seen1 = true
            while (seen1) {
                when (val i = input.decodeElementIndex(desc)) {
                    // seen1 is only the loop flag here, not a field mask, and it turns false only
                    // on DECODE_DONE.
                    DECODE_DONE -> seen1 = false
                    0 -> own = input.decodeNullableSerializableElement(desc, 0, DataIconStyles.DataIconStylesSerializer, own)
                    else -> throw UnknownFieldException(i)
                }
            }

            input.endStructure(desc)
            return DataIconTransitions(own)
        }

        override fun serialize(encoder: Encoder, value: DataIconTransitions) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // A null own is skipped unless the format requests default values, while a non-null
            // own is always written.
            if (output.shouldEncodeElementDefault(desc, 0) || value.own != null) {
                output.encodeNullableSerializableElement(desc, 0, DataIconStyles.DataIconStylesSerializer, value.own)
            }

            output.endStructure(desc)
        }
    }

}
