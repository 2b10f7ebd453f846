/*
 * Describes a named static icon with optional layout styles and an optional description, generic
 * over a Predicates type used inside the conditional style transitions. StaticIconModelSerializer
 * is built from a serializer for Predicates, obtained through the companion's
 * serializer(typeSerial0). It passes that serializer into ConditionalStyleTransition.serializer
 * whenever it decodes, encodes or reports child serializers for styles. Decoding reads elements by
 * index, then requires that name was seen before building the node. Encoding always writes name,
 * and writes styles and description only when present or when the format asks for defaults.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
public data class StaticIconNode<Predicates : Any>(
    val styles: LayoutStyle<StaticIconElements, ConditionalStyleTransition<StaticIconTransitions, Predicates>>? = null,
    val name: String,
    val description: String? = null,
) {

    override fun toString(): String =
        "StaticIconModel(styles=" + styles + ", name=" + name + ", description=" + description + ")"

    public class StaticIconModelSerializer<Predicates : Any>(
        private val typeSerial0: KSerializer<Predicates>,
    ) : GeneratedSerializer<StaticIconNode<Predicates>> {

        /**
         * name is the only element with the optional flag false, so it is the one the descriptor
         * treats as required.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticIconModel", this, 3).apply {
                addElement("styles", true)
                addElement("name", false)
                addElement("description", true)
            }

        /**
         * Built per call from typeSerial0, so each serializer instance reports children for its
         * own Predicates type.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                LayoutStyle.serializer(
                    StaticIconElements.serializer(),
                    ConditionalStyleTransition.serializer(StaticIconTransitions.Serializer, typeSerial0)
                ).nullable,
                String.serializer(),
                String.serializer().nullable
            )
        }

        override fun deserialize(decoder: Decoder): StaticIconNode<Predicates> {
            val serialDesc = descriptor
            val input = decoder.beginStructure(serialDesc)
            // Bit 0x01 marks styles, 0x02 name and 0x04 description as read. Only 0x02 is checked
            // after the loop.
            var bitField0 = 0
            var styles: LayoutStyle<StaticIconElements, ConditionalStyleTransition<StaticIconTransitions, Predicates>>? =
                null
            var name: String? = null
            var description: String? = null
            var discriminator = input.decodeElementIndex(serialDesc)
            while (discriminator != -1) {
                when (discriminator) {
                    0 -> {
                        styles = input.decodeNullableSerializableElement(
                            serialDesc, 0,
                            LayoutStyle.serializer(
                                StaticIconElements.serializer(),
                                ConditionalStyleTransition.serializer(StaticIconTransitions.Serializer, typeSerial0)
                            ),
                            styles
                        )
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        // Read as a plain String, matching the non-null property type.
                        name = input.decodeStringElement(serialDesc, 1)
                        bitField0 = bitField0 or 0x02
                    }
                    2 -> {
                        description = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), description)
                        bitField0 = bitField0 or 0x04
                    }
                    else -> throw UnknownFieldException(discriminator)
                }
                // -1 ends the loop, and indices above 2 throw UnknownFieldException.
                discriminator = input.decodeElementIndex(serialDesc)
            }
            input.endStructure(serialDesc)
            // "name" is the only required element
            if (0x02 != (bitField0 and 0x02)) {
                // Example: input with only styles and description gives bitField0 0x05. Since 0x05
                // and 0x02 is 0, throwMissingFieldException reports name as missing.
                throwMissingFieldException(bitField0, 0x02, serialDesc)
            }
            // Reaching here means bit 0x02 is set, so name was assigned and name!! does not throw.
            return StaticIconNode(
                styles = styles,
                name = name!!,
                description = description,
            )
        }

        override fun serialize(encoder: Encoder, value: StaticIconNode<Predicates>) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.styles != null)
                output.encodeNullableSerializableElement(
                    serialDesc, 0,
                    LayoutStyle.serializer(
                        StaticIconElements.serializer(),
                        ConditionalStyleTransition.serializer(
                            StaticIconTransitions.Serializer,
                            typeSerial0
                        )
                    ),
                    value.styles
                )
            // name is written unconditionally because it has no default to fall back on when
            // decoding.
            output.encodeStringElement(serialDesc, 1, value.name)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.description != null)
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.description)
            output.endStructure(serialDesc)
        }

        /**
         * Exposes typeSerial0 as the serializer for the single type parameter Predicates.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf(typeSerial0)
        }
    }

    public companion object {
        /**
         * Callers must supply a serializer for Predicates, and each call creates a new serializer
         * instance.
         */
        public fun <Predicates : Any> serializer(typeSerial0: KSerializer<Predicates>): KSerializer<StaticIconNode<Predicates>> =
            StaticIconModelSerializer(typeSerial0)
    }
}
