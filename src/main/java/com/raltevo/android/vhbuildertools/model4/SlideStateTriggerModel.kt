/*
 * Holds a generic slide-state trigger description with one required string key and four nullable
 * optional parts, and serializes it with a hand-written kotlinx.serialization serializer. The
 * companion takes a serializer for the Predicates type and passes it to that serializer, which
 * threads it into the nested ConditionalStyleTransition serializer for styles. Decoding reads
 * elements in any order, records each index it sees in a bitmask and rejects input that lacks
 * customStateKey. Encoding always writes that key and skips null optional parts unless the format
 * asks for defaults. Element indexes 0 to 4 must agree across the descriptor, childSerializers and
 * both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

/**
 * Only customStateKey lacks a default, so every instance carries it while the other fields start
 * as null.
 */
data class SlideStateTriggerModel<out Predicates>(
    val styles: LayoutStyle<StyleState, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null,
    val thumb: SlideStateTriggerThumb? = null,
    val label: Label? = null,
    val customStateKey: String,
    val customStateValue: Int? = null
) {
    companion object {
        /**
         * Each call builds a new serializer instance around the given Predicates serializer.
         */
        fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<SlideStateTriggerModel<T0>> =
            SlideStateTriggerModelSerializer(typeSerial0)
    }

    class SlideStateTriggerModelSerializer<Predicates>(
        private val typeSerial0: KSerializer<Predicates>
    ) : GeneratedSerializer<SlideStateTriggerModel<Predicates>> {
        /**
         * Declares five elements in index order; the flag after each name marks it optional, and
         * these indexes are what deserialize and serialize switch on.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.SlideStateTriggerModel",
            this,
            5
        ).apply {
            addElement("styles", true)
            addElement("thumb", true)
            addElement("label", true)
            addElement("customStateKey", false)
            addElement("customStateValue", true)
        }

        /**
         * Nullable fields are wrapped by a.c, while customStateKey uses String.serializer() directly because it
         * can never be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            (
                LayoutStyle.serializer(
                    StyleState.serializer(),
                    ConditionalStyleTransition.serializer(SlideStateTriggerTransitions.serializer(), typeSerial0)
                )
            ).nullable,
            SlideStateTriggerThumb.serializer().nullable,
            Label.serializer().nullable,
            String.serializer(),
            Int.serializer().nullable
        )

        override fun deserialize(decoder: Decoder): SlideStateTriggerModel<Predicates> {
            val dec = decoder.beginStructure(descriptor)

            // Bit i is set once element i has been read; for example, reading styles and
            // customStateKey gives 1 + 8 = 9.
            var flags = 0
            var styles: LayoutStyle<StyleState, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null
            var thumb: SlideStateTriggerThumb? = null
            var label: Label? = null
            var customStateKey: String? = null
            var customStateValue: Int? = null

            loop@ while (true) {
                // An index of -1 marks the end of the structure; any index outside 0..4 aborts
                // with UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        // The current styles is passed as the previous value and whatever this
                        // read returns replaces it, so a repeated element leaves the later result.
                        styles = dec.decodeNullableSerializableElement(
                            descriptor,
                            i,
                            LayoutStyle.serializer(
                                StyleState.serializer(),
                                ConditionalStyleTransition.serializer(SlideStateTriggerTransitions.serializer(), typeSerial0)
                            ),
                            styles
                        )
                        flags = flags or (1 shl i)
                    }
                    1 -> {
                        thumb = dec.decodeNullableSerializableElement(descriptor, i, SlideStateTriggerThumb.serializer(), thumb)
                        flags = flags or (1 shl i)
                    }
                    2 -> {
                        label = dec.decodeNullableSerializableElement(descriptor, i, Label.serializer(), label)
                        flags = flags or (1 shl i)
                    }
                    3 -> {
                        // Read through the non-nullable string path, so a value stored here is
                        // never null.
                        customStateKey = dec.decodeStringElement(descriptor, i)
                        flags = flags or (1 shl i)
                    }
                    4 -> {
                        customStateValue = dec.decodeNullableSerializableElement(descriptor, i, Int.serializer(), customStateValue)
                        flags = flags or (1 shl i)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            dec.endStructure(descriptor)

            // "customStateKey" is the only required element
            if ((flags and 8) != 8) {
                throwMissingFieldException(flags, 8, descriptor)
            }

            return SlideStateTriggerModel(
                styles = styles,
                thumb = thumb,
                label = label,
                customStateKey = customStateKey!!,
                customStateValue = customStateValue
            )
        }

        override fun serialize(encoder: Encoder, value: SlideStateTriggerModel<Predicates>) {
            val enc = encoder.beginStructure(descriptor)

            // A null optional part is written only when the format requests defaults, so plain
            // output omits it and decoding restores null because the element is never seen.
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.styles != null) {
                enc.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    LayoutStyle.serializer(
                        StyleState.serializer(),
                        ConditionalStyleTransition.serializer(SlideStateTriggerTransitions.serializer(), typeSerial0)
                    ),
                    value.styles
                )
            }

            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.thumb != null) {
                enc.encodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumb.serializer(), value.thumb)
            }

            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
                enc.encodeNullableSerializableElement(descriptor, 2, Label.serializer(), value.label)
            }

            (enc as CompositeEncoder).encodeStringElement(descriptor, 3, value.customStateKey)

            if (enc.shouldEncodeElementDefault(descriptor, 4) || value.customStateValue != null) {
                enc.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.customStateValue)
            }

            enc.endStructure(descriptor)
        }

        /**
         * Exposes the Predicates serializer handed to the constructor as the one type-argument
         * serializer.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
    }
}
