/*
 * Defines a sealed hierarchy whose one subtype, CornerValue, wraps a single
 * FadeInTransitionSettings, with hand-written kotlinx.serialization serializers for both levels.
 * The companion builds a SealedClassSerializer on first use; for polymorphic encoding it picks
 * CornerValue's serializer for the subtype and hands the body to it. CornerValue's serializer
 * reads its single required field, records it in a bit mask and fails when the field never
 * arrives. The file-level suppressions and opt-ins allow the use of internal serialization APIs
 * such as GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

sealed class Corners {
    companion object {
        /**
         * PUBLICATION mode lets several threads race to build the serializer on first access
         * without locking; only the first value stored is returned from then on.
         */
        private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The two arrays pair by position: the subclass at index 0 is handled by the
            // serializer at index 0, so any added subtype must go into both arrays at the same
            // index.
            SealedClassSerializer(
                "com.raltetia.network.model.InTransition",
                Corners::class,
                arrayOf(CornerValue::class),
                arrayOf(CornerValue.serializer())
            )
        }

        fun serializer(): KSerializer<Corners> = serializerLazy.value
    }

    class CornerValue(
        val settings: FadeInTransitionSettings
    ) : Corners() {
        object Serializer : GeneratedSerializer<CornerValue> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("FadeIn", this, 1).apply {
                    // Passing false marks settings as required, and deserialize enforces this
                    // through bit 1 of passedMask.
                    addElement("settings", false)
                }

            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(FadeInTransitionSettings.serializer())

            override fun deserialize(decoder: Decoder): CornerValue {
                val dec = decoder.beginStructure(descriptor)
                var settings: FadeInTransitionSettings? = null
                // Bit 1 means settings was read; a payload holding settings ends at 1, and an
                // empty object stays 0.
                var passedMask = 0

                loop@ while (true) {
                    when (val index = dec.decodeElementIndex(descriptor)) {
                        -1 -> break@loop
                        0 -> {
                            // The previous value is passed back in, so a repeated key is handed to
                            // the decoder along with what was already read.
                            settings = dec.decodeSerializableElement(
                                descriptor,
                                0,
                                FadeInTransitionSettings.serializer(),
                                settings
                            ).also {
                                passedMask = passedMask or 1
                            }
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }

                dec.endStructure(descriptor)
                // A missing settings throws here, after endStructure, so the settings!! below
                // cannot fail.
                if ((passedMask and 1) != 1) {
                    throwMissingFieldException(passedMask, 1, descriptor)
                }
                return CornerValue(settings!!)
            }

            override fun serialize(encoder: Encoder, value: CornerValue) {
                val output = encoder.beginStructure(descriptor)
                output.encodeSerializableElement(
                    descriptor,
                    0,
                    FadeInTransitionSettings.serializer(),
                    value.settings
                )

                output.endStructure(descriptor)
            }
        }

        /**
         * Two instances are equal exactly when their settings are equal, matching hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CornerValue) return false

            return settings == other.settings
        }

        override fun hashCode(): Int {
            return settings.hashCode()
        }

        override fun toString(): String {
            return "FadeIn(settings=$settings)"
        }

        companion object {
            fun serializer(): KSerializer<CornerValue> = Serializer
        }
    }
}
