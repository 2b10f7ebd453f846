/*
 * Defines ContentData, a sealed family of six variants, each wrapping a single predicate object,
 * together with kotlinx.serialization serializers for each variant. The base companion lazily
 * builds one serializer for the whole family by passing h the family's serial name, the base
 * class, the six subclasses and their serializers. Each subclass serializer writes a one-element
 * structure whose element 0, named "predicate", is handed to the predicate type's own serializer.
 * Encoding always calls writeSelf on the base before writing that element. Decoding loops over
 * element indices, records which fields arrived in a bit mask, and rejects input that lacks the
 * predicate. The file-level suppressions and opt-ins allow the internal and experimental
 * serialization APIs used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

/**
 * Every variant has exactly one required property named predicate, and the variants differ only in
 * that property's type. A new variant has to be added both here and to both arrays in the
 * companion.
 */
sealed class ContentData {
    companion object {
        /**
         * LazyThreadSafetyMode.PUBLICATION lets several threads run the initializer at the same
         * time, but callers only ever see the first value stored. The class array and the
         * serializer array list the six variants in the same order, so each class sits in the same
         * position as its serializer; keep that pairing when editing either array.
         */
        private val outerSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
            h(
                "com.raltetia.network.model.OuterLayoutWhenPredicate",
                ContentData::class,
                arrayOf(
                    Breakpoint::class,
                    CustomState::class,
                    DarkMode::class,
                    Progression::class,
                    StaticBoolean::class,
                    StaticString::class,
                ),
                arrayOf(
                    Breakpoint.serializer(),
                    CustomState.serializer(),
                    DarkMode.serializer(),
                    Progression.serializer(),
                    StaticBoolean.serializer(),
                    StaticString.serializer(),
                ),
                emptyArray(),
            )
        }

        /**
         * After the first call, every call returns the same cached instance from the lazy value.
         */
        fun serializer(): KSerializer<ContentData> = outerSerializer.value

        @JvmStatic
        fun writeSelf(
            self: ContentData,
            output: d,
            serialDesc: SerialDescriptor,
        ) {
            // The base class has no properties of its own to write.
        }
    }

    /**
     * Variant that holds a BreakpointPredicate; it is reached through the ContentData family
     * serializer or through its own serializer().
     */
    internal data class Breakpoint(
        val predicate: BreakpointPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): KSerializer<Breakpoint> = BreakpointSerializer
        }

        /**
         * One shared stateless object serializes and deserializes every Breakpoint.
         */
        object BreakpointSerializer : GeneratedSerializer<Breakpoint> {
            /**
             * The 1 sets the element count. addElement registers index 0 as "predicate", and its
             * false argument marks the element as not optional, which the missing-field check in
             * deserialize enforces.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("Breakpoint", this, 1).apply {
                    addElement("predicate", false)
                }

            /**
             * Position 0 here must match element index 0 in the descriptor, since both describe
             * the same field.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(BreakpointPredicate.serializer())

            /**
             * Builds a Breakpoint from whatever element order the decoder reports and stops when
             * the decoder signals the end of the structure.
             */
            override fun deserialize(decoder: Decoder): Breakpoint {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                var predicate: BreakpointPredicate? = null
                // Bit mask of decoded fields: bit 0 (value 1) stands for predicate.
                var seen = 0
                while (true) {
                    // Here -1 means no more elements. Any index other than 0 cannot come from this
                    // one-element descriptor, so it raises UnknownFieldException.
                    when (val decodeIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> break
                        0 -> {
                            // The current value is passed as the previous value. If the key
                            // appears twice, the second decode receives the first result, and
                            // whatever it returns replaces it.
                            predicate =
                                composite.decodeSerializableElement(
                                    serialDesc,
                                    0,
                                    BreakpointPredicate.serializer(),
                                    predicate,
                                )
                            // Example: after one successful decode seen goes from 0 to 1, so the
                            // check below passes.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                // The structure is closed before validation, so a missing field is reported only
                // after the decoder has consumed the whole object.
                composite.endStructure(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    // Example: with an empty object seen stays 0, 0 and 1 is 0, and the call
                    // throws with the descriptor's field name.
                    throwMissingFieldException(seen, 1, serialDesc)
                }
                // The check above guarantees that element 0 was decoded, so predicate holds a
                // decoded value here.
                return Breakpoint(predicate!!)
            }

            /**
             * Writes exactly one element, index 0, so the output mirrors what deserialize
             * requires.
             */
            override fun serialize(
                encoder: Encoder,
                value: Breakpoint,
            ) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                // Runs the base-class step first; it writes nothing, but it keeps every variant's
                // sequence the same.
                writeSelf(value, composite, serialDesc)
                composite.encodeSerializableElement(serialDesc, 0, BreakpointPredicate.serializer(), value.predicate)
                // Every beginStructure has to be matched by endStructure, or the encoder leaves
                // the structure open.
                composite.endStructure(serialDesc)
            }
        }
    }

    /**
     * Variant that holds a CustomStatePredicate. It follows the same single required field layout
     * as Breakpoint.
     */
    internal data class CustomState(
        val predicate: CustomStatePredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): KSerializer<CustomState> = CustomStateSerializer
        }

        /**
         * Refers to CustomStatePredicateSerializer directly instead of going through a
         * serializer() call.
         */
        object CustomStateSerializer : GeneratedSerializer<CustomState> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "CustomState",
                    this,
                    1,
                ).apply {
                    // Registers element 0 as required, matching the single bit the decoder checks.
                    addElement("predicate", false)
                }

            /**
             * Must name the same serializer that deserialize and serialize use for element 0.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(CustomStatePredicate.CustomStatePredicateSerializer)

            override fun deserialize(decoder: Decoder): CustomState {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                var predicate: CustomStatePredicate? = null
                var seen = 0
                while (true) {
                    // Any index other than -1 and 0 is rejected with UnknownFieldException.
                    when (val decodeIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.decodeSerializableElement(
                                    serialDesc,
                                    0,
                                    CustomStatePredicate.CustomStatePredicateSerializer,
                                    predicate,
                                )
                            // Records that predicate arrived, so the required-field check can
                            // pass.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.endStructure(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    // Thrown when the input never supplied element 0; seen is passed along so the
                    // exception can tell which fields were missing.
                    throwMissingFieldException(seen, 1, serialDesc)
                }
                // Reached only when bit 0 of seen is set, so predicate has been decoded.
                return CustomState(predicate!!)
            }

            override fun serialize(
                encoder: Encoder,
                value: CustomState,
            ) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                // Calls the empty base step before the single element, keeping the order the same
                // in every variant.
                writeSelf(value, composite, serialDesc)
                composite.encodeSerializableElement(
                    serialDesc,
                    0,
                    CustomStatePredicate.CustomStatePredicateSerializer,
                    value.predicate,
                )
                composite.endStructure(serialDesc)
            }
        }
    }

    /**
     * Variant that holds a DarkModePredicate, with the same required single element as the other
     * variants.
     */
    internal data class DarkMode(
        val predicate: DarkModePredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): KSerializer<DarkMode> = DarkModeSerializer
        }

        /**
         * Stateless object, so one instance serves every DarkMode value.
         */
        object DarkModeSerializer : GeneratedSerializer<DarkMode> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "DarkMode",
                    this,
                    1,
                ).apply {
                    // The false argument makes predicate required, which the missing-field check
                    // in deserialize relies on.
                    addElement("predicate", false)
                }

            /**
             * Must stay in step with the serializer used for index 0 in deserialize and serialize.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(DarkModePredicate.DarkModePredicateSerializer)

            override fun deserialize(decoder: Decoder): DarkMode {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                var predicate: DarkModePredicate? = null
                var seen = 0
                while (true) {
                    // Decoding finishes on -1, reads index 0, and rejects any other index.
                    when (val decodeIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.decodeSerializableElement(
                                    serialDesc,
                                    0,
                                    DarkModePredicate.DarkModePredicateSerializer,
                                    predicate,
                                )
                            // A duplicate predicate key sets the same bit again, so seen stays 1.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.endStructure(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    // Example: if input has no predicate key, seen is 0, the mask test fails, and
                    // this throws instead of building a DarkMode.
                    throwMissingFieldException(seen, 1, serialDesc)
                }
                return DarkMode(predicate!!)
            }

            override fun serialize(
                encoder: Encoder,
                value: DarkMode,
            ) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                writeSelf(value, composite, serialDesc)
                // Element 0 is written with DarkModePredicateSerializer, the same serializer that
                // decodes it.
                composite.encodeSerializableElement(
                    serialDesc,
                    0,
                    DarkModePredicate.DarkModePredicateSerializer,
                    value.predicate,
                )
                composite.endStructure(serialDesc)
            }
        }
    }

    /**
     * Variant that holds a ProgressionPredicate, with the same one-field layout.
     */
    internal data class Progression(
        val predicate: ProgressionPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): KSerializer<Progression> = ProgressionSerializer
        }

        object ProgressionSerializer : GeneratedSerializer<Progression> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("Progression", this, 1).apply { j("predicate", false) }

            /**
             * Obtained through ProgressionPredicate.serializer(); the same call is used for
             * decoding and encoding element 0.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(ProgressionPredicate.serializer())

            override fun deserialize(decoder: Decoder): Progression {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                var predicate: ProgressionPredicate? = null
                var seen = 0
                while (true) {
                    when (val decodeIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> break
                        0 -> {
                            // The previous value is passed so that a repeated key merges with or
                            // replaces the earlier result.
                            predicate =
                                composite.decodeSerializableElement(
                                    serialDesc,
                                    0,
                                    ProgressionPredicate.serializer(),
                                    predicate,
                                )
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.endStructure(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    // Raises the missing-field error when bit 0 of seen was never set.
                    throwMissingFieldException(seen, 1, serialDesc)
                }
                return Progression(predicate!!)
            }

            override fun serialize(
                encoder: Encoder,
                value: Progression,
            ) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                writeSelf(value, composite, serialDesc)
                // Uses the same ProgressionPredicate.serializer() call as deserialize, so encoding
                // and decoding agree.
                composite.encodeSerializableElement(serialDesc, 0, ProgressionPredicate.serializer(), value.predicate)
                composite.endStructure(serialDesc)
            }
        }
    }

    /**
     * Variant that holds a StaticBooleanPredicate.
     */
    internal data class StaticBoolean(
        val predicate: StaticBooleanPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): KSerializer<StaticBoolean> = StaticBooleanSerializer
        }

        /**
         * Uses StaticBooleanPredicate.Serializer, a named serializer member, for element 0 in all
         * three places below.
         */
        object StaticBooleanSerializer : GeneratedSerializer<StaticBoolean> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("StaticBoolean", this, 1).apply {
                    addElement("predicate", false)
                }

            /**
             * Listed at index 0 to line up with the descriptor's only element.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(StaticBooleanPredicate.Serializer)

            override fun deserialize(decoder: Decoder): StaticBoolean {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                var predicate: StaticBooleanPredicate? = null
                var seen = 0
                while (true) {
                    // Index -1 ends decoding, 0 decodes predicate, and any other index throws.
                    when (val decodeIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.decodeSerializableElement(
                                    serialDesc,
                                    0,
                                    StaticBooleanPredicate.Serializer,
                                    predicate,
                                )
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.endStructure(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    // Ensures a StaticBoolean is never built without its predicate.
                    throwMissingFieldException(seen, 1, serialDesc)
                }
                return StaticBoolean(predicate!!)
            }

            override fun serialize(
                encoder: Encoder,
                value: StaticBoolean,
            ) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                writeSelf(value, composite, serialDesc)
                // The single encoded element; no other properties exist to write.
                composite.encodeSerializableElement(serialDesc, 0, StaticBooleanPredicate.Serializer, value.predicate)
                composite.endStructure(serialDesc)
            }
        }
    }

    /**
     * Variant that holds a StaticStringPredicate and closes out the six types listed in the
     * companion arrays.
     */
    internal data class StaticString(
        val predicate: StaticStringPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): KSerializer<StaticString> = StaticStringSerializer
        }

        /**
         * Follows the same single-element protocol as the other five variant serializers.
         */
        object StaticStringSerializer : GeneratedSerializer<StaticString> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("StaticString", this, 1).apply {
                    addElement("predicate", false)
                }

            /**
             * Uses StaticStringPredicate.serializer(), the same call used below for index 0.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(StaticStringPredicate.serializer())

            override fun deserialize(decoder: Decoder): StaticString {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                var predicate: StaticStringPredicate? = null
                var seen = 0
                while (true) {
                    // Ends on -1, decodes index 0, and throws UnknownFieldException for any other
                    // index.
                    when (val decodeIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.decodeSerializableElement(
                                    serialDesc,
                                    0,
                                    StaticStringPredicate.serializer(),
                                    predicate,
                                )
                            // Sets bit 0 so the required-field check below passes.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.endStructure(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    // With no predicate in the input, seen is 0 and this throws before the
                    // constructor runs.
                    throwMissingFieldException(seen, 1, serialDesc)
                }
                return StaticString(predicate!!)
            }

            override fun serialize(
                encoder: Encoder,
                value: StaticString,
            ) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                writeSelf(value, composite, serialDesc)
                // Encodes the predicate as element 0, the only element the descriptor declares.
                composite.encodeSerializableElement(serialDesc, 0, StaticStringPredicate.serializer(), value.predicate)
                composite.endStructure(serialDesc)
            }
        }
    }
}
