/*
 * Defines a kotlinx.serialization serializer for a style holder with two optional fields,
 * container and background, which both default to null. The companion's serializer() returns the
 * singleton BottomSheetWrapperStylesSerializer. Its descriptor fixes container at index 0 and
 * background at index 1. Deserialize reads elements by index in whatever order the decoder yields
 * them, and serialize writes them under the same indices, so the descriptor, childSerializers and
 * both when-branches must keep the same order.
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

data class BottomSheetWrapperStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null
) {
    companion object {
        fun serializer(): KSerializer<BottomSheetWrapperStyles> = BottomSheetWrapperStylesSerializer
    }

    object BottomSheetWrapperStylesSerializer : GeneratedSerializer<BottomSheetWrapperStyles> {
        /**
         * The true flag marks each element optional, so a missing key leaves that field null
         * instead of failing.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BottomSheetWrapperStyles", this, 2).apply {
            addElement("container", true)
            addElement("background", true)
        }

        /**
         * Array positions match the descriptor indices: slot 0 is container, slot 1 is background.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable
            )
        }

        override fun deserialize(decoder: Decoder): BottomSheetWrapperStyles {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var shouldContinue = true
            while (shouldContinue) {
                // The loop runs until the decoder reports DECODE_DONE, and any index other than 0
                // or 1 throws UnknownFieldException.
                when (val i = input.decodeElementIndex(desc)) {
                    DECODE_DONE -> shouldContinue = false
                    0 -> container = input.decodeNullableSerializableElement(desc, 0, ContainerStylingProperties.serializer(), container)
                    1 -> background = input.decodeNullableSerializableElement(desc, 1, BackgroundStyle.serializer(), background)
                    else -> throw UnknownFieldException(i)
                }
            }

            input.endStructure(desc)
            // Fields absent from the input stay null, so an empty object decodes to
            // BottomSheetWrapperStyles(null, null).
            return BottomSheetWrapperStyles(container, background)
        }

        override fun serialize(encoder: Encoder, value: BottomSheetWrapperStyles) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // A null field is written only when the format asks for default values, while a
            // non-null field is always written.
            if (output.shouldEncodeElementDefault(desc, 0) || value.container != null) {
                output.encodeNullableSerializableElement(desc, 0, ContainerStylingProperties.serializer(), value.container)
            }

            if (output.shouldEncodeElementDefault(desc, 1) || value.background != null) {
                output.encodeNullableSerializableElement(desc, 1, BackgroundStyle.serializer(), value.background)
            }

            output.endStructure(desc)
        }
    }

}
