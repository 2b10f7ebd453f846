/*
 * Holds two optional transition lists and supplies a hand-written kotlinx.serialization serializer
 * for them, reached through the companion's serializer(). The serializer object declares a
 * descriptor with two optional elements. It decodes by looping over element indices until the
 * decoder reports the end. It encodes each list only when it is non-null or the format asks for
 * defaults. Both elements default to null, so input that omits them still decodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

data class AccessibilityInfo(
    val inTransition: List<Corners>? = null,
    val outTransition: List<OutTransition>? = null,
) {

    override fun toString(): String =
        "WhenTransition(inTransition=" + inTransition + ", outTransition=" + outTransition + ")"

    companion object {
        fun serializer(): KSerializer<AccessibilityInfo> = WhenTransitionSerializer
    }

    object WhenTransitionSerializer : GeneratedSerializer<AccessibilityInfo> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.WhenTransition", this, 2).apply {
                addElement("inTransition", true)
                addElement("outTransition", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ListSerializer(Corners.serializer()).nullable,
                ListSerializer(OutTransition.serializer()).nullable
            )
        }

        override fun deserialize(decoder: Decoder): AccessibilityInfo {
            val serialDesc = descriptor
            val input = decoder.beginStructure(serialDesc)

            // Bit 0x01 records that inTransition was read and 0x02 that outTransition was read.
            var bitField0 = 0
            var inTransition: List<Corners>? = null
            var outTransition: List<OutTransition>? = null

            // decodeElementIndex returns -1 once the structure is exhausted, and any index outside
            // 0..1 raises UnknownFieldException. Keys may arrive in any order because each branch
            // is picked by the returned index.
            var discriminator = input.decodeElementIndex(serialDesc)
            while (discriminator != -1) {
                when (discriminator) {
                    0 -> {
                        inTransition =
                            input.decodeNullableSerializableElement(serialDesc, 0, ListSerializer(Corners.serializer()), inTransition)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        outTransition =
                            input.decodeNullableSerializableElement(serialDesc, 1, ListSerializer(OutTransition.serializer()), outTransition)
                        bitField0 = bitField0 or 0x02
                    }
                    else -> throw UnknownFieldException(discriminator)
                }
                discriminator = input.decodeElementIndex(serialDesc)
            }

            // Elements never seen keep their null initial value, matching the constructor
            // defaults.
            input.endStructure(serialDesc)
            return AccessibilityInfo(
                inTransition = inTransition,
                outTransition = outTransition
            )
        }

        override fun serialize(encoder: Encoder, value: AccessibilityInfo) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            // Example: in a format that skips defaults, a value with inTransition null and
            // outTransition non-null writes only element 1.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.inTransition != null)
                output.encodeNullableSerializableElement(serialDesc, 0, ListSerializer(Corners.serializer()), value.inTransition)
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.outTransition != null)
                output.encodeNullableSerializableElement(serialDesc, 1, ListSerializer(OutTransition.serializer()), value.outTransition)
            output.endStructure(serialDesc)
        }

        /**
         * Returns an empty array because this class has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }
}
