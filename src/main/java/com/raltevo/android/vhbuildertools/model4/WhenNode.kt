/*
 * Serializes a generic conditional node that pairs a list of predicates with a list of children,
 * plus an optional transition and hide setting. Callers supply element serializers for both type
 * parameters through serializer(typeSerial0, typeSerial1), which builds a WhenModelSerializer that
 * wraps each one in ListSerializer on every encode and decode. Decoding records the required lists
 * it has seen in a bit mask and raises a missing-field error if either is absent, while transition
 * and hide fall back to null. The file-level UseSerializers routes AccessibilityInfo values
 * through AccessibilityInfo.WhenTransitionSerializer.
 */
@file:UseSerializers(AccessibilityInfo.WhenTransitionSerializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

data class WhenNode<Children, Predicates>(
    val predicates: List<Predicates>,
    val children: List<Children>,
    val transition: AccessibilityInfo? = null,
    val hide: FocusType? = null
) {
    companion object {
        /**
         * typeSerial0 becomes the Children serializer and typeSerial1 the Predicates serializer,
         * following the order of WhenNode's type parameters.
         */
        fun <T0, T1> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>): KSerializer<WhenNode<T0, T1>> {
            return WhenModelSerializer(typeSerial0, typeSerial1)
        }

        /**
         * This descriptor has no serializer attached but uses the same element names and
         * optionality as the instance descriptor, and deserialize passes it to
         * throwMissingFieldException to name the missing elements.
         */
        val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.WhenModel", null, 4).apply {
            addElement("predicates", false)
            addElement("children", false)
            addElement("transition", true)
            addElement("hide", true)
        }
    }

    /**
     * Holds the element serializers as state, so each call to serializer() creates a new instance.
     */
    class WhenModelSerializer<Children, Predicates>(private val childrenSerializer: KSerializer<Children>, private val predicatesSerializer: KSerializer<Predicates>) :
        GeneratedSerializer<WhenNode<Children, Predicates>> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.WhenModel", this, 4).apply {
            // The false flag makes predicates and children required, while transition and hide are
            // optional.
            addElement("predicates", false)
            addElement("children", false)
            addElement("transition", true)
            addElement("hide", true)
        }

        /**
         * Order follows the descriptor indices: predicates at 0, children at 1, then transition
         * and hide.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ListSerializer(predicatesSerializer),
                ListSerializer(childrenSerializer),
                AccessibilityInfo.WhenTransitionSerializer.nullable,
                FocusType.serializer().nullable
            )
        }

        override fun deserialize(decoder: Decoder): WhenNode<Children, Predicates> {
            val desc = descriptor
            var input = decoder.beginStructure(desc)
            var predicates: List<Predicates>? = null
            var children: List<Children>? = null
            var transition: AccessibilityInfo? = null
            var hide: FocusType? = null
            // Value 1 records predicates and value 2 records children, and the optional elements
            // need no bit.
            var seenMask = 0
            var shouldContinue = true
            while (shouldContinue) {
                when (val i = input.decodeElementIndex(desc)) {
                    DECODE_DONE -> shouldContinue = false
                    0 -> {
                        predicates = input.decodeSerializableElement(desc, 0, ListSerializer(predicatesSerializer), predicates)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        children = input.decodeSerializableElement(desc, 1, ListSerializer(childrenSerializer), children)
                        seenMask = seenMask or 2
                    }
                    2 -> transition = input.decodeNullableSerializableElement(desc, 2, AccessibilityInfo.WhenTransitionSerializer, transition)
                    3 -> hide = input.decodeNullableSerializableElement(desc, 3, FocusType.serializer(), hide)
                    else -> throw UnknownFieldException(i)
                }
            }

            input.endStructure(desc)
            // predicates and children are required
            if ((seenMask and 3) != 3) {
                // For example, input with only predicates gives seenMask 1, and 1 and 3 is 1
                // rather than 3, so this throws; with both lists present seenMask is 3 and
                // decoding goes on.
                throwMissingFieldException(seenMask, 3, WhenNode.descriptor)
            }
            // The non-null assertions hold because the mask check guarantees both lists were
            // decoded.
            return WhenNode(predicates!!, children!!, transition, hide)
        }

        override fun serialize(encoder: Encoder, value: WhenNode<Children, Predicates>) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // Both lists are written unconditionally because they are required, and an empty list
            // is still encoded.
            output.encodeSerializableElement(desc, 0, ListSerializer(predicatesSerializer), value.predicates)
            output.encodeSerializableElement(desc, 1, ListSerializer(childrenSerializer), value.children)
            // Optional elements are skipped when null unless the format requests default values.
            if (output.shouldEncodeElementDefault(desc, 2) || value.transition != null) {
                output.encodeNullableSerializableElement(desc, 2, AccessibilityInfo.WhenTransitionSerializer, value.transition)
            }

            if (output.shouldEncodeElementDefault(desc, 3) || value.hide != null) {
                output.encodeNullableSerializableElement(desc, 3, FocusType.serializer(), value.hide)
            }

            output.endStructure(desc)
        }

        /**
         * Returns the children serializer first and then the predicates serializer, matching the
         * order of WhenNode's type parameters rather than the childSerializers order.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf(childrenSerializer, predicatesSerializer)
        }
    }

}
