/*
 * Holds one required list of state styling blocks over StyleSet and serializes it by hand through
 * kotlinx.serialization's generated-serializer interfaces. The nested serializer object writes the
 * list as element 0, named "own". It reads the list back by looping over element indices and
 * rejects input that lacks it. The companion hands out that single object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock as StyledElement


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

data class GridDefinition(
    val ownElements: List<StyledElement<StyleSet>>
) {
    override fun toString(): String = "BasicTextElements(own=$ownElements)"

    object BasicTextElementsSerializer : GeneratedSerializer<GridDefinition> {
        /**
         * The descriptor has one element; the false flag marks "own" as not optional, and that is
         * why the missing-field check in deserialize can fire.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextElements", this, 1).apply {
                addElement("own", false)
            }

        /**
         * Formats that inspect children see this list serializer, so it must match the one used
         * for element 0 in serialize and deserialize.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ArrayListSerializer(StyledElement.Companion.serializer(StyleSet.Serializer)),
            )
        }

        override fun serialize(encoder: Encoder, value: GridDefinition) {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(descriptor, 0, ArrayListSerializer(StyledElement.Companion.serializer(StyleSet.Serializer)), value.ownElements)
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): GridDefinition {
            // Bit 1 of i records that "own" was read; own stays null until then, so the !! on
            // return is reached only after the bit check passes.
            var own: List<StyledElement<StyleSet>>? = null
            var flag = true
            val input = decoder.beginStructure(descriptor)
            var i = 0
            while (flag) {
                // decodeElementIndex returns -1 once the structure has no more elements; any index
                // other than 0 or -1 throws.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        own = input.decodeSerializableElement(
                            descriptor,
                            0,
                            ArrayListSerializer(StyledElement.Companion.serializer(StyleSet.Serializer)),
                            own
                        )
                        i = i or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // the "own" element is required
            if (1 != (i and 1)) {
                throwMissingFieldException(i, 1, descriptor)
            }
            // Example: an empty object leaves i at 0, 0 and 1 is 0, so the missing-field exception
            // is thrown before this line.
            return GridDefinition(own!!)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY
    }

    companion object {
        fun serializer(): KSerializer<GridDefinition> = BasicTextElementsSerializer
    }
}
