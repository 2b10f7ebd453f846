/*
 * Holds three optional spacing values (padding, margin and offset) as raw strings, with a
 * serializer that maps them to and from a three-element structure. Values are never parsed here;
 * whatever string the input holds is stored as is. serialize skips a null value unless the format
 * asks for defaults. deserialize collects elements in any order into locals before calling the
 * constructor once. BottomSheetStyles uses Serializer directly for its spacing element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class SpacingStylingProperties(val padding: String? = null, val margin: String? = null, val offset: String? = null) {
    object Serializer : GeneratedSerializer<SpacingStylingProperties> {
        /**
         * Element indices 0, 1 and 2 follow the addElement order below and must match the encode
         * and decode branches and childSerializers; all three elements are optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.SpacingStylingProperties", Serializer, 3).apply {
            addElement("padding", true)
            addElement("margin", true)
            addElement("offset", true)
        }

        override fun serialize(encoder: Encoder, value: SpacingStylingProperties) {
            val output = encoder.beginStructure(descriptor)
            // Null is the default, so when defaults are not requested,
            // SpacingStylingProperties(margin = "8") encodes only margin. An empty string is
            // non-null and is still written.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.padding != null) {
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.padding)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.margin != null) {
                output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.margin)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.offset != null) {
                output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.offset)
            }
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): SpacingStylingProperties {
            var padding: String? = null
            var margin: String? = null
            var offset: String? = null
            val input = decoder.beginStructure(descriptor)
            var shouldContinue = true
            while (shouldContinue) {
                // Loops until decodeElementIndex returns -1. Unknown indices throw
                // UnknownFieldException, and absent keys leave the local null.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> padding = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), padding)
                    1 -> margin = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), margin)
                    2 -> offset = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), offset)
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            return SpacingStylingProperties(padding, margin, offset)
        }

        /**
         * Nullable String serializers in index order, one per element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

        override fun typeParametersSerializers() = EMPTY_SERIALIZER_ARRAY
    }

    companion object {
        fun serializer(): KSerializer<SpacingStylingProperties> = Serializer
    }
}
