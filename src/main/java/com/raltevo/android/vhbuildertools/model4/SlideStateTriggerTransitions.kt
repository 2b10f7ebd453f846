/*
 * Groups four optional style sets, named own, thumb, label and fill, under one transitions value.
 * Its Serializer object implements GeneratedSerializer using internal kotlinx.serialization types,
 * which the opt-in and suppression annotations at the top allow. Every element is optional.
 * serialize leaves out null styles unless the format asks for defaults to be encoded. deserialize
 * accepts any subset of the four keys in any order and leaves absent ones null. Because the class
 * is not generic, one shared Serializer object serves every instance, and the companion returns
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * All four properties default to null, so a no-argument instance is valid. When the format does
 * not encode defaults, that instance is written as an empty structure.
 */
data class SlideStateTriggerTransitions(
    val own: SlideStateTriggerOwnStyles? = null,
    val thumb: SlideStateTriggerThumbStyles? = null,
    val label: SlideStateTriggerLabelStyles? = null,
    val fill: SlideStateTriggerFillStyles? = null,
) {
    companion object {
        /**
         * Returns the singleton typed as KSerializer<*>, so a caller needs a cast to use it with
         * typed encode or decode calls.
         */
        fun serializer(): KSerializer<*> = Serializer
    }

    object Serializer : GeneratedSerializer<Any> {
        /**
         * Each element is added as optional, which is why deserialize has no missing-field check.
         * The index order here has to match childSerializers, serialize and deserialize.
         */
        override val descriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerTransitions", this, 4).apply {
            addElement("own", true)
            addElement("thumb", true)
            addElement("label", true)
            addElement("fill", true)
        }

        /**
         * Each serializer is wrapped in nullable because every property may hold null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                SlideStateTriggerOwnStyles.serializer().nullable,
                SlideStateTriggerThumbStyles.serializer().nullable,
                SlideStateTriggerLabelStyles.serializer().nullable,
                SlideStateTriggerFillStyles.serializer().nullable,
            )
        }

        /**
         * The class has no type parameters, so this array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

        override fun serialize(encoder: Encoder, value: Any) {
            // A value of any other type fails here with ClassCastException before the structure is
            // opened.
            value as SlideStateTriggerTransitions

            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            val serialDesc: SerialDescriptor = descriptor

            // A null style is left out unless output.shouldEncodeElementDefault(serialDesc, 0) is true, and a missing field
            // decodes back to null.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.own != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, SlideStateTriggerOwnStyles.serializer(), value.own)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.thumb != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, SlideStateTriggerThumbStyles.serializer(), value.thumb)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.label != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, SlideStateTriggerLabelStyles.serializer(), value.label)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.fill != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, SlideStateTriggerFillStyles.serializer(), value.fill)
            }
            output.endStructure(serialDesc)
        }

        /**
         * Each local starts as null and changes only when its index arrives, and a repeated key is
         * decoded again with the previous value passed in. Unlike RootSchemaModel, there is no
         * required-field check, so empty input yields an instance with all four styles null.
         */
        override fun deserialize(decoder: Decoder): Any {
            var local0: SlideStateTriggerOwnStyles? = null
            var local1: SlideStateTriggerThumbStyles? = null
            var local2: SlideStateTriggerLabelStyles? = null
            var local3: SlideStateTriggerFillStyles? = null
            var seen1: Int = 0
            val input: CompositeDecoder = decoder.beginStructure(descriptor)

            var index: Int
            while (true) {
                index = input.decodeElementIndex(descriptor)
                // -1 (DECODE_DONE) ends the loop. Any index other than 0 to 3 throws
                // UnknownFieldException.
                when (index) {
                    -1 -> {
                        break
                    }

                    0 -> {
                        // An explicit null in input and a missing key both leave own as null.
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, SlideStateTriggerOwnStyles.serializer(), local0) as SlideStateTriggerOwnStyles?
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, SlideStateTriggerThumbStyles.serializer(), local1) as SlideStateTriggerThumbStyles?
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, 2, SlideStateTriggerLabelStyles.serializer(), local2) as SlideStateTriggerLabelStyles?
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, SlideStateTriggerFillStyles.serializer(), local3) as SlideStateTriggerFillStyles?
                        seen1 = seen1 or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)
            // Passed by position in own, thumb, label, fill order, which matches the constructor
            // and the descriptor indices 0 to 3.
            return SlideStateTriggerTransitions(local0, local1, local2, local3)
        }
    }
}
