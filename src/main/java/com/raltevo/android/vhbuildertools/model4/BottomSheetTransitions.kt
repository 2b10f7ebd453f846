/*
 * Maps BottomSheetTransitions to and from a structured serial form through a hand-written
 * GeneratedSerializer with two optional elements, own and wrapper. The descriptor fixes the
 * element indexes. childSerializers, deserialize and serialize all address elements by those
 * indexes, so the three must stay in the same order. Decoding collects keys into locals and builds
 * the data class at the end, while encoding writes a null property only when the format asks for
 * defaults.
 */
@file:UseSerializers(BottomSheetStyles.Serializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UseSerializers
import kotlinx.serialization.descriptors.SerialDescriptor


import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException

/**
 * Both properties default to null, so a structure with no keys decodes to a value equal to
 * BottomSheetTransitions().
 */
data class BottomSheetTransitions(
    val own: BottomSheetStyles? = null,
    val wrapper: BottomSheetWrapperStyles? = null
) {
    companion object {
        /**
         * Returns the one shared serializer object rather than building a new one per call.
         */
        fun serializer(): KSerializer<BottomSheetTransitions> = BottomSheetTransitionsSerializer
    }

    object BottomSheetTransitionsSerializer : GeneratedSerializer<BottomSheetTransitions> {
        /**
         * Element order sets the indexes: own is 0 and wrapper is 1. The true flag marks each as
         * optional, so a missing key leaves the value null instead of failing.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.BottomSheetTransitions", this, 2).apply {
                addElement("own", true)
                addElement("wrapper", true)
            }

        /**
         * Entries are listed by element index to match the descriptor, and each is wrapped in
         * nullable so an explicit null is accepted.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                BottomSheetStyles.serializer().nullable,
                BottomSheetWrapperStyles.BottomSheetWrapperStylesSerializer.nullable
            )

        override fun deserialize(decoder: Decoder): BottomSheetTransitions =
            decoder.beginStructure(descriptor).run {
                var own: BottomSheetStyles? = null
                var wrapper: BottomSheetWrapperStyles? = null
                var notDone = true
                // decodeElementIndex hands back one index per key read, and a repeated key
                // reassigns the same variable.
                while (notDone) {
                    // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> notDone = false
                        0 -> {
                            own = decodeNullableSerializableElement(descriptor, 0, BottomSheetStyles.serializer(), own)
                        }
                        1 -> {
                            wrapper = decodeNullableSerializableElement(descriptor, 1, BottomSheetWrapperStyles.BottomSheetWrapperStylesSerializer, wrapper)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
                // Built only after endStructure, so keys never seen keep their null initial
                // values.
                BottomSheetTransitions(own, wrapper)
            }

        /**
         * The class has no type parameters, so there are no parameter serializers to report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY

        override fun serialize(encoder: Encoder, value: BottomSheetTransitions) =
            encoder.beginStructure(descriptor).run {
                val serialDesc = descriptor
                // A null property is omitted unless shouldEncodeElementDefault is true. With both null and
                // shouldEncodeElementDefault false the output is an empty object, which decodes back to the
                // same value.
                if (shouldEncodeElementDefault(serialDesc, 0) || value.own != null)
                    encodeNullableSerializableElement(serialDesc, 0, BottomSheetStyles.serializer(), value.own)
                if (shouldEncodeElementDefault(serialDesc, 1) || value.wrapper != null)
                    encodeNullableSerializableElement(serialDesc, 1, BottomSheetWrapperStyles.BottomSheetWrapperStylesSerializer, value.wrapper)
                endStructure(descriptor)
            }
    }
}
