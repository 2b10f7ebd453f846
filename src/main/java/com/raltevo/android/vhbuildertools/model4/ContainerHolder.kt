/*
 * Holds an optional StyleSet and serializes it with a hand-written kotlinx.serialization
 * GeneratedSerializer under the serial name com.raltetia.network.model.BasicTextTransitions.
 * serialize opens a structure, writes element 0 only when needed and closes it. deserialize loops
 * over element indices until the decoder reports the end, then builds the object. The companion's
 * serializer() hands back the Serializer object typed as KSerializer<*>.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class ContainerHolder(
    val own: StyleSet? = null
) {
    /**
     * Prints the short serial name BasicTextTransitions rather than the class name.
     */
    override fun toString(): String = "BasicTextTransitions(own=$own)"

    object Serializer : GeneratedSerializer<ContainerHolder> {
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        /**
         * The single element is marked optional (true), so input without own decodes without
         * error.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextTransitions", this, 1).apply {
            addElement("own", true)
        }

        /**
         * Index 0 here must line up with element 0 in the descriptor, and nullable lets an
         * explicit null decode.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StyleSet.Serializer.nullable)

        override fun serialize(encoder: Encoder, value: ContainerHolder) {
            val obj = value

            val output = encoder.beginStructure(descriptor)

            // encode the properties here:
            if (output.shouldEncodeElementDefault(descriptor, 0) || obj.own != null) {
                // Written only when own is non-null or output.shouldEncodeElementDefault(descriptor, 0) holds; an omitted
                // element decodes back to null.
                output.encodeNullableSerializableElement(descriptor, 0, StyleSet.Serializer, obj.own)
            }

            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): ContainerHolder {
            // Starts null so that an absent own yields ContainerHolder(null).
            var local0: StyleSet? = null

            val dec = decoder.beginStructure(descriptor)

            var continueDecode = true
            while (continueDecode) {
                // Returns -1 once the input has no more elements, which ends the loop; any index
                // other than 0 or -1 throws UnknownFieldException.
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> continueDecode = false

                    0 -> {
                        // The current value is passed in as the previous one; if the key repeats,
                        // local0 keeps the last decoded result.
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, StyleSet.Serializer, local0)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // Closes the structure after the loop, pairing the earlier beginStructure call.
            dec.endStructure(descriptor)

            return ContainerHolder(local0)
        }
    }

    companion object {
        /**
         * Returns the star type, so callers that need KSerializer<ContainerHolder> must cast.
         */
        fun serializer(): KSerializer<*> {
            return ContainerHolder.Serializer
        }
    }
}
