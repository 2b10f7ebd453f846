/*
 * Groups an optional container style and an optional background style and converts them to and
 * from serialized form through a hand-written kotlinx.serialization GeneratedSerializer. Both
 * nested values are handed to the serializers of ContainerStylingProperties and BackgroundStyle.
 * Index 0 means container and index 1 means background in the descriptor, in decoding and in
 * encoding. Either property may be absent, and a null property is left out of the output unless
 * the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

data class OverlayWrapperStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
) {
    internal object Serializer : GeneratedSerializer<OverlayWrapperStyles> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.OverlayWrapperStyles", this, 2)
                .apply {
                    addElement("container", isOptional = true)
                    addElement("background", isOptional = true)
                }

        /**
         * The nested serializers are wrapped with nullable, in descriptor order, because either
         * style may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable,
            )
        }

        override fun deserialize(decoder: Decoder): OverlayWrapperStyles {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            // Both locals start at null, so a missing key or an explicit null leaves that style
            // null, matching the constructor defaults.
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null

            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Decoding the nested object is left entirely to
                    // ContainerStylingProperties.serializer(). The current value is passed as the
                    // previous value in case the key appears twice.
                    0 -> container = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContainerStylingProperties.serializer(),
                        container
                    )

                    1 -> background = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        BackgroundStyle.serializer(),
                        background
                    )

                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)
            return OverlayWrapperStyles(
                container = container,
                background = background
            )
        }

        override fun serialize(encoder: Encoder, value: OverlayWrapperStyles) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            // Written only when the format encodes defaults or container is non-null. An instance
            // with both styles null, in a format that skips defaults, produces an empty structure.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContainerStylingProperties.serializer(),
                    value.container
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    BackgroundStyle.serializer(),
                    value.background
                )
            }
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }

    companion object {
        /**
         * Returns the same Serializer object on every call.
         */
        fun serializer(): KSerializer<OverlayWrapperStyles> = Serializer
    }
}
