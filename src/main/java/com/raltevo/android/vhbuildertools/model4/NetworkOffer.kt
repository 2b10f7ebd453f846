/*
 * Pairs a campaign id with a NetworkCreative, both required, and provides a hand-written
 * serializer. deserialize sets one bit of passedMask for each element it reads. Once the structure
 * ends, it throws a missing-field error unless both bits are set, which keeps the non-null
 * assertions at construction from failing. serialize always writes both elements in index order,
 * and equality and hashing combine the two fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
class NetworkOffer(
    val campaignId: String,
    val creative: NetworkCreative
) {

    object Serializer : GeneratedSerializer<NetworkOffer> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkOffer", this, 2).apply {
                // Passing false makes both elements required, and deserialize enforces this
                // through the mask value 3.
                addElement("campaignId", false)
                addElement("creative", false)
            }

        /**
         * Order must match the element indices: String for index 0 and NetworkCreative for index
         * 1.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(), NetworkCreative.serializer())

        override fun deserialize(decoder: Decoder): NetworkOffer {
            val dec = decoder.beginStructure(descriptor)
            var firstReq: String? = null
            var secondReq: NetworkCreative? = null
            // Bit 1 stands for campaignId and bit 2 for creative; reading only campaignId leaves
            // 1, so 1 and 3 is 1, not 3, and the check below throws.
            var passedMask = 0

            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        // A repeated key overwrites the earlier string, and the bit is simply set
                        // again.
                        firstReq = dec.decodeStringElement(descriptor, 0)
                        passedMask = passedMask or 1
                    }

                    1 -> {
                        // The previously read creative is passed back in, so a repeated key is
                        // handed to the decoder along with what was already read.
                        secondReq = dec.decodeSerializableElement(
                            descriptor,
                            1,
                            NetworkCreative.serializer(),
                            secondReq
                        )
                        passedMask = passedMask or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            dec.endStructure(descriptor)
            // Runs after endStructure, so the whole object has been consumed before a missing
            // field is reported with the mask that was seen.
            if ((passedMask and 3) != 3) {
                throwMissingFieldException(passedMask, 3, descriptor)
            }
            // Both assertions hold because the mask check above has confirmed that each variable
            // was assigned.
            return NetworkOffer(firstReq!!, secondReq!!)
        }

        override fun serialize(encoder: Encoder, value: NetworkOffer) {
            val output = encoder.beginStructure(descriptor)
            // No default check is needed: neither field has a default, so both are always written.
            output.encodeStringElement(descriptor, 0, value.campaignId)
            output.encodeSerializableElement(
                descriptor,
                1,
                NetworkCreative.serializer(),
                value.creative
            )

            output.endStructure(descriptor)
        }
    }

    /**
     * Instances with the same campaignId and equal creatives are equal, consistent with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkOffer) return false

        if (campaignId != other.campaignId) return false
        return creative == other.creative
    }

    override fun hashCode(): Int {
        // Combines the fields in the usual 31-based way, so swapping field values changes the
        // hash.
        var result = campaignId.hashCode()
        result = 31 * result + creative.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkOffer(campaignId=$campaignId, creative=$creative)"
    }

    companion object {
        fun serializer(): KSerializer<NetworkOffer> = Serializer
    }
}
