/*
 * Holds one required list of BasicStateStylingBlock<CreativeResponseStyles> values and converts it
 * to and from any kotlinx.serialization format. The companion's serializer() returns the nested
 * Serializer object. Its deserialize walks the element indices the decoder reports, sets a bit
 * flag once "own" arrives, and fails if it never does. Its serialize always writes the list.
 * childSerializers, deserialize and serialize each build the same list serializer, so a change to
 * the element type must be made in all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.CreativeResponseStyles
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock


import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class ColumnSpec(
    val own: List<BasicStateStylingBlock<CreativeResponseStyles>>,
) {
    /**
     * Prints the last segment of the serial name rather than the class name, e.g.
     * CreativeResponseElements(own=[...]) for a one-block list.
     */
    override fun toString(): String = "CreativeResponseElements(own=$own)"

    companion object {
        fun serializer(): KSerializer<ColumnSpec> = Serializer
    }

    object Serializer : GeneratedSerializer<ColumnSpec> {
        /**
         * Declares a single element; passing false to addElement marks "own" as not optional, so a
         * missing key is reported rather than defaulted.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CreativeResponseElements", Serializer, 1).also {
            it.addElement("own", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ArrayListSerializer(
                    BasicStateStylingBlock.serializer(
                        CreativeResponseStyles.serializer()
                    )
                )
            )
        }

        override fun deserialize(decoder: Decoder): ColumnSpec {
            val descriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor)

            var shouldContinue = true
            // Bit 0 records that "own" was read; for input {} it stays 0 and the check after
            // endStructure throws.
            var flags = 0
            var own: List<BasicStateStylingBlock<CreativeResponseStyles>>? = null

            while (shouldContinue) {
                // -1 means no more elements, 0 is "own", and any other index is unknown to this
                // one-element descriptor and aborts decoding.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        own = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ArrayListSerializer(BasicStateStylingBlock.serializer(CreativeResponseStyles.serializer())),
                            own
                        )
                        flags = flags or 0x0001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // endStructure runs before the required-field check, so the decoder finishes the
            // object even when that check then throws.
            compositeDecoder.endStructure(descriptor)
            // "own" is required: report it as a missing field when the input lacks it
            if ((flags and 0x0001) != 0x0001) {
                throwMissingFieldException(flags, 0x0001, descriptor)
            }
            // own is non-null here, because the flag bit is set only right after index 0 was
            // decoded into a list.
            return ColumnSpec(
                own = own!!
            )
        }

        override fun serialize(encoder: Encoder, value: ColumnSpec) {
            val descriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor)
            // own has no default, so it is written unconditionally, and an empty list is still
            // encoded as element 0.
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                ArrayListSerializer(BasicStateStylingBlock.serializer(CreativeResponseStyles.serializer())),
                value.own
            )
            compositeEncoder.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }
}
