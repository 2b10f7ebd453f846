/*
 * Models a generic node with a required responseKey, optional styles and openLinks, and a required
 * list of children, plus a hand-written serializer for it. The Serializer is built from two
 * serializers, one for Children and one for Predicates. The Predicates one is threaded into the
 * ConditionalStyleTransition serializer inside styles, and the Children one is wrapped in an
 * ArrayListSerializer. deserialize records each element it sees in a bit mask, then checks that
 * both required elements arrived before constructing the node.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class CreativeNode<Children, Predicates>(
    val responseKey: String,
    val styles: LayoutStyle<ColumnSpec, ConditionalStyleTransition<ImageContainer, Predicates>>? = null,
    val openLinks: LinkOpenType? = null,
    val children: List<Children>
) {
    override fun toString(): String =
        "CreativeResponseModel(responseKey=$responseKey, styles=$styles, openLinks=$openLinks, children=$children)"

    /**
     * typeParametersSerializers returns the two serializers in the same order as the class's type
     * parameters.
     */
    class Serializer<Children, Predicates>(private val childrenSerializer: KSerializer<Children>, private val predicatesSerializer: KSerializer<Predicates>): GeneratedSerializer<CreativeNode<Children, Predicates>> {
        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(childrenSerializer, predicatesSerializer)

        /**
         * responseKey and children are flagged false, meaning not optional; the mask check in
         * deserialize enforces this.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CreativeResponseModel", this, 4).apply {
            addElement("responseKey", false)
            addElement("styles", true)
            addElement("openLinks", true)
            addElement("children", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Builds the styles serializer from the inside out: ImageContainer and Predicates form
            // the ConditionalStyleTransition serializer, which pairs with ColumnSpec in
            // LayoutStyle, and nullable allows an explicit null.
            val stylesSerializer = (LayoutStyle.Companion.serializer(
                ColumnSpec.Serializer,
                ConditionalStyleTransition.Companion.serializer(ImageContainer.serializer(), predicatesSerializer)
            )).nullable
            val openLinksSerializer = LinkOpenType.Companion.serializer().nullable
            val childrenListSerializer = ArrayListSerializer(childrenSerializer)
            // Array positions 0 to 3 match the descriptor's element indices.
            return arrayOf(String.serializer(), stylesSerializer, openLinksSerializer, childrenListSerializer)
        }

        override fun serialize(encoder: Encoder, value: CreativeNode<Children, Predicates>) {
            val obj = value

            val output = encoder.beginStructure(descriptor)

            // encode the properties here:
            output.encodeStringElement(descriptor, 0, obj.responseKey)
            // Optional elements are skipped when null unless output.shouldEncodeElementDefault(descriptor, 1) holds;
            // responseKey and children are always written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || obj.styles != null) {
                // The same nested serializer is rebuilt here and again in deserialize on each
                // call.
                output.encodeNullableSerializableElement(descriptor, 1, LayoutStyle.Companion.serializer(
                    ColumnSpec.Serializer,
                    ConditionalStyleTransition.Companion.serializer(ImageContainer.serializer(), predicatesSerializer)
                ), obj.styles)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || obj.openLinks != null) {
                output.encodeNullableSerializableElement(descriptor, 2, LinkOpenType.Companion.serializer(), obj.openLinks)
            }
            // An empty list is still written, because children has no default and is never
            // skipped.
            output.encodeSerializableElement(descriptor, 3, ArrayListSerializer(childrenSerializer), obj.children)

            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): CreativeNode<Children, Predicates> {
            // All locals start null; the mask, not the null, tells whether an element arrived,
            // because styles and openLinks may decode as null.
            var local0: String? = null
            var local1: LayoutStyle<ColumnSpec, ConditionalStyleTransition<ImageContainer, Predicates>>? = null
            var local2: LinkOpenType? = null
            var local3: List<Children>? = null
            // one bit per decoded element
            var seenMask = 0

            val dec = decoder.beginStructure(descriptor)

            var continueDecode = true
            while (continueDecode) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> continueDecode = false

                    0 -> {
                        local0 = dec.decodeStringElement(descriptor, 0)
                        // Bits follow the element index: 1 for index 0, 2 for index 1, 4 for index
                        // 2 and 8 for index 3.
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        // The earlier value is passed in; if the key repeats, local1 keeps the
                        // last decoded result.
                        local1 = dec.decodeNullableSerializableElement(descriptor, 1, LayoutStyle.Companion.serializer(
                            ColumnSpec.Serializer,
                            ConditionalStyleTransition.Companion.serializer(ImageContainer.serializer(), predicatesSerializer)
                        ), local1)
                        seenMask = seenMask or 2
                    }

                    2 -> {
                        local2 = dec.decodeNullableSerializableElement(descriptor, 2, LinkOpenType.Companion.serializer(), local2)
                        seenMask = seenMask or 4
                    }

                    3 -> {
                        // The unchecked cast turns the decoded list into List<Children>.
                        @Suppress("UNCHECKED_CAST")
                        local3 = dec.decodeSerializableElement(descriptor, 3, ArrayListSerializer(childrenSerializer), local3) as List<Children>
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure is closed before the required-field check, so a missing field is
            // reported only after the whole object is read.
            dec.endStructure(descriptor)

            // responseKey and children are required; reports the missing ones
            if (9 != (seenMask and 9)) {
                // Example: only responseKey and styles seen gives seenMask 3; 3 and 9 is 1, not 9,
                // so throwMissingFieldException runs with the missing bit for children.
                throwMissingFieldException(seenMask, 9, descriptor)
            }

            // Bits 1 and 8 are set by now, so local0 and local3 were assigned from decode results
            // and the !! operators pass.
            return CreativeNode<Children, Predicates>(
                local0!!,
                local1,
                local2,
                local3!!
            )
        }
    }

    companion object {
        /**
         * T0 becomes Children and T1 becomes Predicates; passing them in the other order builds a
         * serializer for the wrong types.
         */
        fun <T0, T1> serializer(
            typeSerial0: KSerializer<T0>,
            typeSerial1: KSerializer<T1>
        ): KSerializer<*> {
            return CreativeNode.Serializer<T0, T1>(
                typeSerial0,
                typeSerial1
            )
        }
    }
}
