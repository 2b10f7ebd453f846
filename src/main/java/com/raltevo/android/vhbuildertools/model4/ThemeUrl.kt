/*
 * Models a pair of URL strings, a required light one and an optional dark one, and serializes the
 * pair with a single stateless kotlinx.serialization serializer object. Decoding accepts the two
 * elements in any order, tracks which were read in a bitmask and throws when light is absent.
 * Encoding always writes light and writes dark only when it is non-null or the format asks for
 * defaults.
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
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class ThemeUrl(
    val light: String,
    val dark: String? = null
) {
    companion object {
        fun serializer(): KSerializer<ThemeUrl> = ThemeUrlSerializer
    }

    object ThemeUrlSerializer : GeneratedSerializer<ThemeUrl> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.ThemeUrl",
            this,
            2
        ).apply {
            // Index 0 is the required element, so its presence is bit value 1 in the decode mask.
            addElement("light", false)
            addElement("dark", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer().nullable
        )

        override fun deserialize(decoder: Decoder): ThemeUrl {
            val dec = decoder.beginStructure(descriptor)

            var flags = 0
            var light: String? = null
            var dark: String? = null

            loop@ while (true) {
                // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        light = dec.decodeStringElement(descriptor, i)
                        flags = flags or (1 shl i)
                    }
                    1 -> {
                        dark = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), dark)
                        flags = flags or (1 shl i)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            dec.endStructure(descriptor)

            // "light" is required
            if ((flags and 1) != 1) {
                throwMissingFieldException(flags, 1, descriptor)
            }

            return ThemeUrl(
                light = light!!,
                dark = dark
            )
        }

        override fun serialize(encoder: Encoder, value: ThemeUrl) {
            val enc = encoder.beginStructure(descriptor)

            enc.encodeStringElement(descriptor, 0, value.light)

            // Skipping a null dark loses nothing, because a decode that never sees element 1
            // leaves dark null, which is its default.
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.dark != null) {
                enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.dark)
            }

            enc.endStructure(descriptor)
        }

        /**
         * ThemeUrl has no type parameters, so this returns the shared EMPTY_SERIALIZER_ARRAY value instead of a
         * per-type array.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
