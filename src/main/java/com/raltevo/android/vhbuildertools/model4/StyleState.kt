/*
 * Bundles a required list of own styling blocks with three optional lists for thumb, label and
 * fill, and serializes them by hand through kotlinx.serialization's generated-serializer
 * interfaces. The nested serializer object describes four elements and writes "own" every time. It
 * writes the optional lists only when they are non-null or when the format asks for defaults. On
 * reading, a bitmask tracks which elements arrived, and input without "own" is rejected. The
 * companion returns that single object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class StyleState(
    val ownElements: List<BasicStateStylingBlock<SlideStateTriggerOwnStyles>>,
    val thumbElements: List<BasicStateStylingBlock<SlideStateTriggerThumbStyles>>? = null,
    val labelElements: List<BasicStateStylingBlock<SlideStateTriggerLabelStyles>>? = null,
    val fillElements: List<BasicStateStylingBlock<FillElement2>>? = null
) {
    override fun toString(): String =
        "SlideStateTriggerElements(own=$ownElements, thumb=$thumbElements, label=$labelElements, fill=$fillElements)"

    object SlideStateTriggerElementsSerializer : GeneratedSerializer<StyleState> {
        /**
         * Only "own" is marked required; the true flags make thumb, label and fill optional, which
         * matches their null defaults in the constructor.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerElements", this, 4).apply {
                addElement("own", false)
                addElement("thumb", true)
                addElement("label", true)
                addElement("fill", true)
            }

        /**
         * The three optional lists are wrapped in nullable because their fields can hold null.
         * Index order here must match the descriptor and the indices used below.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerOwnStyles.SlideStateTriggerOwnStylesSerializer)),
                (ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerThumbStyles.serializer()))).nullable,
                (ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerLabelStyles.serializer()))).nullable,
                (ArrayListSerializer(BasicStateStylingBlock.serializer(FillElement2.serializer()))).nullable
            )
        }

        override fun serialize(encoder: Encoder, value: StyleState) {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerOwnStyles.SlideStateTriggerOwnStylesSerializer)), value.ownElements)
            // A null list is written only when shouldEncodeElementDefault is true, that is, when
            // the format is set to encode default values; a non-null list is always written. With
            // defaults skipped and thumbElements null, the "thumb" key is simply absent from the
            // output.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.thumbElements != null) {
                output.encodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerThumbStyles.serializer())), value.thumbElements)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.labelElements != null) {
                output.encodeNullableSerializableElement(descriptor, 2, ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerLabelStyles.serializer())), value.labelElements)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.fillElements != null) {
                output.encodeNullableSerializableElement(descriptor, 3, ArrayListSerializer(BasicStateStylingBlock.serializer(FillElement2.serializer())), value.fillElements)
            }
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): StyleState {
            val input = decoder.beginStructure(descriptor)
            var own: List<BasicStateStylingBlock<SlideStateTriggerOwnStyles>>? = null
            var thumb: List<BasicStateStylingBlock<SlideStateTriggerThumbStyles>>? = null
            var label: List<BasicStateStylingBlock<SlideStateTriggerLabelStyles>>? = null
            var fill: List<BasicStateStylingBlock<FillElement2>>? = null
            var flag = true
            // Bitmask of elements seen: 1 for own, 2 for thumb, 4 for label, 8 for fill. Only bit
            // 1 is checked after the loop.
            var i = 0
            while (flag) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // The list decoded so far is passed back as the previous value, which the
                        // decoding API accepts if the same element appears again.
                        own = input.decodeSerializableElement(descriptor, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerOwnStyles.SlideStateTriggerOwnStylesSerializer)), own)
                        i = i or 1
                    }
                    1 -> {
                        // The nullable decode lets an explicit null in the input stand for an
                        // absent thumb list.
                        thumb = input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerThumbStyles.serializer())), thumb)
                        i = i or 2
                    }
                    2 -> {
                        label = input.decodeNullableSerializableElement(descriptor, 2, ArrayListSerializer(BasicStateStylingBlock.serializer(SlideStateTriggerLabelStyles.serializer())), label)
                        i = i or 4
                    }
                    3 -> {
                        fill = input.decodeNullableSerializableElement(descriptor, 3, ArrayListSerializer(BasicStateStylingBlock.serializer(FillElement2.serializer())), fill)
                        i = i or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // the "own" element is required
            if (1 != (i and 1)) {
                // Example: input with only thumb and fill sets i to 2 or 8, which is 10; 10 and 1
                // is 0, so this throws.
                throwMissingFieldException(i, 1, descriptor)
            }
            // Optional lists that never appeared stay null, the same value the constructor
            // defaults would give.
            return StyleState(own!!, thumb, label, fill)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY
    }

    companion object {
        fun serializer(): KSerializer<StyleState> = SlideStateTriggerElementsSerializer
    }
}
