/*
 * Carries three optional flex-child settings, weight, order and alignSelf, and a hand-written
 * serializer for them. Every element is optional and nullable. serialize writes only non-null
 * values unless the format asks for defaults. deserialize fills in whatever indices the decoder
 * reports and leaves the rest null. The companion returns the serializer typed as
 * KSerializer<FlexChildStyle>.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class FlexChildStyle(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: CrossAxisAlignment? = null
) {
    /**
     * Prints the serial name's short form, FlexChildStylingProperties, not the class name.
     */
    override fun toString(): String =
        "FlexChildStylingProperties(weight=$weight, order=$order, alignSelf=$alignSelf)"

    object Serializer : GeneratedSerializer<FlexChildStyle> {
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        /**
         * All three elements are marked optional, so an empty object decodes to
         * FlexChildStyle(null, null, null).
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.FlexChildStylingProperties", this, 3).apply {
            addElement("weight", true)
            addElement("order", true)
            addElement("alignSelf", true)
        }

        /**
         * The order must match indices 0, 1 and 2: weight, order, alignSelf.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Float.serializer().nullable,
            Int.serializer().nullable,
            CrossAxisAlignment.Companion.serializer().nullable
        )

        override fun serialize(encoder: Encoder, value: FlexChildStyle) {

            val output = encoder.beginStructure(descriptor)

            // encode the properties here:
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.weight != null) {
                // Each field is left out when null unless output.shouldEncodeElementDefault(descriptor, 0) holds, so null and
                // absent read back the same.
                output.encodeNullableSerializableElement(descriptor, 0, Float.serializer(), value.weight)
            }
            // Each field asks shouldEncodeElementDefault with its own index, not index 0.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.order != null) {
                output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.order)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.alignSelf != null) {
                output.encodeNullableSerializableElement(descriptor, 2, CrossAxisAlignment.Companion.serializer(), value.alignSelf)
            }

            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): FlexChildStyle {
            // Locals start at the same null defaults as the constructor, so an absent element and
            // an explicit null give the same result.
            var weight: Float? = null
            var order: Int? = null
            var alignSelf: CrossAxisAlignment? = null

            val dec = decoder.beginStructure(descriptor)

            var continueDecode = true
            while (continueDecode) {
                // Returns -1 at the end of input; any index above 2 throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> continueDecode = false
                    0 -> weight = dec.decodeNullableSerializableElement(descriptor, 0, Float.serializer(), weight)
                    1 -> order = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), order)
                    2 -> alignSelf = dec.decodeNullableSerializableElement(descriptor, 2, CrossAxisAlignment.Companion.serializer(), alignSelf)

                    else -> throw UnknownFieldException(index)
                }
            }

            dec.endStructure(descriptor)

            // Arguments are positional and must stay in constructor order.
            return FlexChildStyle(weight, order, alignSelf)
        }
    }

    companion object {
        fun serializer(): KSerializer<FlexChildStyle> {
            return FlexChildStyle.Serializer
        }
    }
}
