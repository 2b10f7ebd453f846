/*
 * Wraps a required list of state styling blocks typed by GroupedDistributionStyles and supplies
 * its own kotlinx.serialization serializer as a singleton. The descriptor has a single required
 * element, own, at index 0. deserialize loops over element indices, tracks presence in a one-bit
 * mask and fails if own never appeared. serialize always writes the list. The same
 * ArrayListSerializer over BasicStateStylingBlock is built separately in childSerializers,
 * deserialize and serialize, so a change to the element type must be made in all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.GroupedDistributionStyles
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock


import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

public data class GroupedDistributionElements(
    public val own: List<BasicStateStylingBlock<GroupedDistributionStyles>>,
) {

    public object Serializer : GeneratedSerializer<GroupedDistributionElements> {
        public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.GroupedDistributionElements", this, 1).also {
                it.addElement("own", false)
            }

        public override fun childSerializers(): Array<KSerializer<*>> {
            // This list-of-BasicStateStylingBlock serializer must match the one used in deserialize and
            // serialize. Otherwise the descriptor's view of element 0 disagrees with what is
            // actually decoded.
            return arrayOf(
                ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(
                    GroupedDistributionStyles.serializer()
                )),
            )
        }

        public override fun deserialize(decoder: Decoder): GroupedDistributionElements {
            val compositeDecoder = decoder.beginStructure(descriptor)

            var loop = true
            // seen gets bit 0 once own has been decoded.
            var seen = 0

            var own: List<BasicStateStylingBlock<GroupedDistributionStyles>>? = null

            while (loop) {
                // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        // A new list serializer is built each time element 0 is read, and the
                        // earlier value of own is passed along as the previous value.
                        own = compositeDecoder.decodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(
                            GroupedDistributionStyles.serializer()
                        )), own)
                        seen = seen or (1 shl 0)
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }

            compositeDecoder.endStructure(descriptor)

            // own is required
            if ((seen and 1) != 1) {
                // Example: an empty object leaves seen at 0, and 0 and 1 is 0, so decoding fails
                // here and the own null assertion below never sees null.
                throwMissingFieldException(seen, 1, descriptor)
            }

            return GroupedDistributionElements(
                own = own!!,
            )
        }

        public override fun serialize(encoder: Encoder, value: GroupedDistributionElements) {
            val output = encoder.beginStructure(descriptor)

            // own is written unconditionally, even when the list is empty, because the element is
            // not optional.
            output.encodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.Companion.serializer(
                GroupedDistributionStyles.serializer()
            )), value.own)

            output.endStructure(descriptor)
        }

        /**
         * Empty because the class has no type parameters.
         */
        public override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf()
        }
    }

    public companion object {
        /**
         * Returns the singleton object, so every caller shares one serializer and descriptor.
         */
        public fun serializer(): KSerializer<GroupedDistributionElements> {
            return Serializer
        }
    }
}
