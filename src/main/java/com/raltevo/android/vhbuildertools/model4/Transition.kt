/*
 * Models a sealed Transition hierarchy with one variant, FadeInOut, and serializes it
 * polymorphically. FadeInOut.Serializer handles the variant's single required settings field. The
 * companion's SealedClassSerializer selects that serializer by the variant's serial name
 * "FadeInOut" and its Kotlin class. Adding a variant means adding its class and its serializer to
 * the two matching arrays in the same position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor


import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.UnknownFieldException

sealed class Transition {
    data class FadeInOut(
        val settings: FadeInOutTransitionSettings
    ) : Transition() {
        object Serializer : GeneratedSerializer<FadeInOut> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("FadeInOut", Serializer, 1).apply {
                // false marks settings as required, so it is always encoded and decoding fails
                // without it.
                addElement("settings", false)
            }

            override fun serialize(encoder: Encoder, value: FadeInOut) {
                val output = encoder.beginStructure(descriptor)
                output.encodeSerializableElement(descriptor, 0, FadeInOutTransitionSettings.serializer(), value.settings)
                output.endStructure(descriptor)
            }

            override fun deserialize(decoder: Decoder): FadeInOut {
                var settings: FadeInOutTransitionSettings? = null
                // Bitmask of decoded elements; bit 0 is set once settings has been read. For input
                // with no settings key, seen stays 0, and 0 and 1 gives 0, not 1, so the check
                // below throws naming settings.
                var seen = 0
                val input = decoder.beginStructure(descriptor)
                var shouldContinue = true
                while (shouldContinue) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        -1 -> shouldContinue = false
                        0 -> {
                            settings = input.decodeSerializableElement(descriptor, 0, FadeInOutTransitionSettings.serializer(), settings)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                input.endStructure(descriptor)
                // "settings" is required; report it as missing when it was not read
                if (1 != (seen and 1)) {
                    throwMissingFieldException(seen, 1, descriptor)
                }
                // The check above throws when settings is missing, so settings is non-null here.
                return FadeInOut(settings!!)
            }

            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                FadeInOutTransitionSettings.serializer()
            )

            override fun typeParametersSerializers() = EMPTY_SERIALIZER_ARRAY
        }

        companion object {
            fun serializer(): KSerializer<FadeInOut> = Serializer
        }
    }

    companion object {
        private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // PUBLICATION mode lets concurrent first calls each build the serializer, but every
            // caller receives the first stored instance. The class array and the serializer array
            // are paired by position, and the final empty array passes no class annotations.
            SealedClassSerializer("com.raltetia.network.model.Transition", Transition::class, arrayOf(FadeInOut::class), arrayOf(FadeInOut.Serializer), arrayOf())
        }

        fun serializer(): KSerializer<Transition> {
            return serializerLazy.value
        }
    }
}
