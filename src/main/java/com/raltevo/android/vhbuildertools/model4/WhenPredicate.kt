/*
 * Models a closed set of nine condition wrappers, each holding one typed predicate, and reads and
 * writes them with kotlinx.serialization by hand rather than through annotations. The file-level
 * suppressions and opt-ins let the code call internal library helpers such as
 * PluginGeneratedSerialDescriptor, EMPTY_SERIALIZER_ARRAY and throwMissingFieldException. The base
 * companion builds a SealedClassSerializer that maps each subclass to its nested Serializer
 * object, so polymorphic input is routed by the subclass serial name, such as "Breakpoint" or
 * "DarkMode", to the matching reader. Each nested Serializer handles a structure with one required
 * element, "predicate", at index 0, and passes the value to that predicate type's own serializer.
 * Reading records the seen elements in a bitmask and hands it to a special constructor, which
 * throws when bit 0 is clear.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

/**
 * Sealed, so the nine nested classes below are the only subclasses, and the polymorphic serializer
 * in the companion must list every one of them.
 */
sealed class WhenPredicate {
    /**
     * Used by the plain constructors of the subclasses when code builds values directly.
     */
    constructor()

    /**
     * Used by the subclasses' deserialization constructors; the base holds no properties, so the
     * seen mask is accepted here but nothing in it is checked.
     */
    constructor(seen1: Int, serializationConstructorMarker: SerializationConstructorMarker?)

    /**
     * Holds the polymorphic serializer for the whole hierarchy and the writeSelf hook that each
     * subclass serializer calls before writing its own element.
     */
    companion object {
        // Lazily created so the nine subclass Serializer objects are touched only on first use;
        // PUBLICATION mode lets racing threads each run the initializer, but only the first
        // finished result is kept and returned.
        @JvmField
        val cachedSerializer: Lazy<KSerializer<WhenPredicate>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The subclass array and the serializer array are paired by position and must be
                // the same length and order; SealedClassSerializer rejects mismatched lengths and
                // duplicate subclass serial names. Adding a subclass means adding it to both
                // arrays at the same index.
                SealedClassSerializer(
                    "com.raltetia.network.model.WhenPredicate",
                    WhenPredicate::class,
                    arrayOf(
                        Breakpoint::class, CreativeCopy::class, CustomState::class, DarkMode::class,
                        DomainState::class, Position::class, Progression::class, StaticBoolean::class,
                        StaticString::class
                    ),
                    arrayOf<KSerializer<*>>(
                        Breakpoint.Serializer, CreativeCopy.Serializer, CustomState.Serializer, DarkMode.Serializer,
                        DomainState.Serializer, Position.Serializer, Progression.Serializer, StaticBoolean.Serializer,
                        StaticString.Serializer
                    ),
                    arrayOf<Annotation>()
                )
            }

        // The base class has no properties of its own to write.
        @JvmStatic
        fun writeSelf(
            self: WhenPredicate,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
        }

        // Entry point for callers that need the polymorphic serializer; each call returns the same
        // lazily built instance.
        fun serializer(): KSerializer<WhenPredicate> {
            return cachedSerializer.value
        }
    }

    /**
     * Wraps a BreakpointPredicate; its serial name "Breakpoint" is the tag the sealed serializer
     * matches to select this subclass.
     */
    class Breakpoint : WhenPredicate {
        /**
         * Exposed as a plain Java field; after either constructor finishes it holds a non-null
         * value, because one constructor takes a non-null argument and the other rejects a missing
         * one.
         */
        @JvmField
        val predicate: BreakpointPredicate

        /**
         * Called only by Serializer.deserialize with the seen mask and a possibly null value.
         * Example: input that contains a predicate key gives seen1 = 1, 1 and 1 is 1, and the
         * value is stored; input without it gives seen1 = 0, the check fails and
         * throwMissingFieldException reports "predicate" as missing before the assertion below is
         * reached.
         */
        constructor(
            seen1: Int,
            predicate: BreakpointPredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // The mask check above has already proven the element was decoded, so this assertion
            // only removes the nullable type.
            this.predicate = predicate!!
        }

        /**
         * Direct construction path for application code; no mask is involved and the compiler
         * enforces a non-null predicate.
         */
        constructor(predicate: BreakpointPredicate) : super() {
            this.predicate = predicate
        }

        /**
         * Value equality: two Breakpoint instances are equal exactly when their wrapped predicates
         * are equal, matching the hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Breakpoint) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        /**
         * Delegates to the predicate, so instances that are equal by the rule above also hash the
         * same.
         */
        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        /**
         * Renders in data-class style and relies on the predicate's own toString for the inner
         * text.
         */
        override fun toString(): String {
            return "Breakpoint(predicate=$predicate)"
        }

        /**
         * Reads and writes Breakpoint as a one-element structure; implementing GeneratedSerializer
         * lets the library ask it for child and type-parameter serializers.
         */
        object Serializer : GeneratedSerializer<Breakpoint> {
            /**
             * Built once in init and shared by serialize, deserialize, the descriptor property and
             * the missing-field check in the Breakpoint constructor.
             */
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // The element count 1 must match the single addElement call; passing this lets the
                // descriptor obtain element descriptors from childSerializers when they are first
                // needed.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("Breakpoint", this, 1)
                // false marks the element as not optional, so "predicate" is required when
                // reading.
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            /**
             * Array positions must match element indices in the descriptor: position 0 serves the
             * predicate element.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(BreakpointPredicate.serializer())
            }

            /**
             * Reads element indices from the decoder until it reports DECODE_DONE, which is -1,
             * then builds the result through the mask-checking constructor.
             */
            override fun deserialize(decoder: Decoder): Breakpoint {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: BreakpointPredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        // Index 0 is the only known element; any other index that is not -1 raises
                        // UnknownFieldException.
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        // The value read so far is passed as the old value, so if the key appears
                        // twice the second read is given the first result.
                        predicate = input.decodeSerializableElement(desc, 0, BreakpointPredicate.serializer(), predicate)
                        // Sets bit 0 of the mask; with one element the mask ends as either 0 or 1.
                        seen = 1
                        continue
                    }
                    reading = false
                }
                // The structure must be closed before the object is built, so the decoder can
                // finish consuming it.
                input.endStructure(desc)
                // The constructor, not this method, decides whether a missing predicate is an
                // error; null is passed for the marker because the constructor never reads it.
                return Breakpoint(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Order matters: writeSelf first, which writes nothing for the base, then element 0,
             * then endStructure to close what beginStructure opened.
             */
            override fun serialize(encoder: Encoder, value: Breakpoint) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, BreakpointPredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            /**
             * Breakpoint has no type parameters, so the shared empty array is returned.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Gives callers a serializer() accessor for this subclass; the sealed base lists the same
         * Serializer object directly.
         */
        companion object {
            fun serializer(): KSerializer<Breakpoint> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a CreativeCopyPredicate and is selected by the serial name "CreativeCopy"; same shape
     * as Breakpoint with a different predicate type.
     */
    class CreativeCopy : WhenPredicate {
        @JvmField
        val predicate: CreativeCopyPredicate

        /**
         * Deserialization path: seen1 = 1 keeps the decoded value, seen1 = 0 throws
         * MissingFieldException for "predicate" before the null check below runs.
         */
        constructor(
            seen1: Int,
            predicate: CreativeCopyPredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // Safe to assert here only because the bit-0 check above returned without throwing.
            this.predicate = predicate!!
        }

        /**
         * For code that builds a CreativeCopy directly from a known predicate.
         */
        constructor(predicate: CreativeCopyPredicate) : super() {
            this.predicate = predicate
        }

        /**
         * Identity first as a shortcut, then type, then predicate equality; an object of another
         * WhenPredicate subclass is never equal to this one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CreativeCopy) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        /**
         * Same value as the predicate's hash, consistent with equals above.
         */
        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "CreativeCopy(predicate=$predicate)"
        }

        /**
         * One-element structure codec for CreativeCopy; its descriptor name must stay unique among
         * the sealed subclasses.
         */
        object Serializer : GeneratedSerializer<CreativeCopy> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // Descriptor named "CreativeCopy" with room for exactly one element.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("CreativeCopy", this, 1)
                // Declared required, matching the golden mask of 1 used in the constructor check.
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            /**
             * Supplies the predicate's serializer for element 0 so the descriptor can describe
             * that element.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(CreativeCopyPredicate.serializer())
            }

            /**
             * Same loop as the other subclass readers: decode index, read element 0, stop at -1.
             */
            override fun deserialize(decoder: Decoder): CreativeCopy {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: CreativeCopyPredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        // Delegates the nested object to CreativeCopyPredicate's serializer, which
                        // consumes that element entirely.
                        predicate = input.decodeSerializableElement(desc, 0, CreativeCopyPredicate.serializer(), predicate)
                        // The value 1 here is the bit the constructor tests with seen1 and 1.
                        seen = 1
                        continue
                    }
                    reading = false
                }
                input.endStructure(desc)
                // Passing seen = 0 here, which happens when the input had no predicate key, makes
                // the constructor throw.
                return CreativeCopy(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Writes the structure in order: base properties (none), the predicate at index 0,
             * then closes it.
             */
            override fun serialize(encoder: Encoder, value: CreativeCopy) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, CreativeCopyPredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Subclass-level accessor returning the same singleton Serializer.
         */
        companion object {
            fun serializer(): KSerializer<CreativeCopy> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a CustomStatePredicate and is tagged "CustomState" in polymorphic input.
     */
    class CustomState : WhenPredicate {
        @JvmField
        val predicate: CustomStatePredicate

        /**
         * Receives the mask built in Serializer.deserialize; a mask of 0 means the structure
         * closed without a predicate key, and the check throws.
         */
        constructor(
            seen1: Int,
            predicate: CustomStatePredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // Reached only when bit 0 is set, so the decoded value is present.
            this.predicate = predicate!!
        }

        /**
         * Builds a CustomState from a ready predicate without any mask bookkeeping.
         */
        constructor(predicate: CustomStatePredicate) : super() {
            this.predicate = predicate
        }

        /**
         * Equality rests only on the wrapped predicate, since that is the sole field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CustomState) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "CustomState(predicate=$predicate)"
        }

        /**
         * Reads and writes CustomState with its single "predicate" element at index 0.
         */
        object Serializer : GeneratedSerializer<CustomState> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // The name given here is the tag SealedClassSerializer matches for this subclass.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("CustomState", this, 1)
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            /**
             * Order of this array follows the descriptor's element indices; one entry for one
             * element.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(CustomStatePredicate.serializer())
            }

            /**
             * Loops until DECODE_DONE; each pass either reads element 0 or fails on an unknown
             * index.
             */
            override fun deserialize(decoder: Decoder): CustomState {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: CustomStatePredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        // Uses CustomStatePredicate.serializer() for the value, the same
                        // serializer that serialize writes with, so the two sides stay symmetric.
                        predicate = input.decodeSerializableElement(desc, 0, CustomStatePredicate.serializer(), predicate)
                        seen = 1
                        continue
                    }
                    reading = false
                }
                input.endStructure(desc)
                // Hands the mask to the constructor so the required-field rule lives in one place.
                return CustomState(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Symmetric with deserialize: the same descriptor and the same child serializer at
             * index 0.
             */
            override fun serialize(encoder: Encoder, value: CustomState) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, CustomStatePredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the CustomState serializer.
         */
        companion object {
            fun serializer(): KSerializer<CustomState> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a DarkModePredicate and is matched by the serial name "DarkMode".
     */
    class DarkMode : WhenPredicate {
        @JvmField
        val predicate: DarkModePredicate

        /**
         * Mask check example: seen1 = 1 passes; seen1 = 0 throws, naming the missing element from
         * the descriptor.
         */
        constructor(
            seen1: Int,
            predicate: DarkModePredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // Non-null is guaranteed once bit 0 is set.
            this.predicate = predicate!!
        }

        /**
         * Plain constructor for building a DarkMode in code.
         */
        constructor(predicate: DarkModePredicate) : super() {
            this.predicate = predicate
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DarkMode) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        /**
         * Hash taken from the predicate alone, matching equals.
         */
        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "DarkMode(predicate=$predicate)"
        }

        /**
         * Serializer for DarkMode; shares the single-required-element layout of every other
         * subclass here.
         */
        object Serializer : GeneratedSerializer<DarkMode> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // One element, descriptor name "DarkMode"; changing this name changes the
                // polymorphic tag accepted on input.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("DarkMode", this, 1)
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            /**
             * Child serializer for element 0, used when the descriptor's element descriptors are
             * requested.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(DarkModePredicate.serializer())
            }

            /**
             * Collects at most one predicate and a one-bit mask, then builds through the checking
             * constructor.
             */
            override fun deserialize(decoder: Decoder): DarkMode {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: DarkModePredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        // Rejects any index other than 0 so unexpected elements surface as
                        // UnknownFieldException instead of being dropped.
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        predicate = input.decodeSerializableElement(desc, 0, DarkModePredicate.serializer(), predicate)
                        seen = 1
                        continue
                    }
                    reading = false
                }
                // Closed before construction, as in the other readers.
                input.endStructure(desc)
                return DarkMode(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Writes exactly one element; there is nothing optional to skip.
             */
            override fun serialize(encoder: Encoder, value: DarkMode) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, DarkModePredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the DarkMode serializer.
         */
        companion object {
            fun serializer(): KSerializer<DarkMode> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a DomainStatePredicate and is tagged "DomainState" in polymorphic input.
     */
    class DomainState : WhenPredicate {
        @JvmField
        val predicate: DomainStatePredicate

        /**
         * Deserialization constructor; a missing predicate gives mask 0 and ends in
         * MissingFieldException.
         */
        constructor(
            seen1: Int,
            predicate: DomainStatePredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // The bit-0 test above is what makes this assertion hold.
            this.predicate = predicate!!
        }

        /**
         * Direct constructor; the argument type forbids null.
         */
        constructor(predicate: DomainStatePredicate) : super() {
            this.predicate = predicate
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DomainState) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "DomainState(predicate=$predicate)"
        }

        /**
         * Codec for DomainState built around a single required "predicate" element.
         */
        object Serializer : GeneratedSerializer<DomainState> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // Capacity 1 must equal the number of addElement calls below.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("DomainState", this, 1)
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(DomainStatePredicate.serializer())
            }

            /**
             * Decodes a DomainState by looping over element indices until -1.
             */
            override fun deserialize(decoder: Decoder): DomainState {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: DomainStatePredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        // If the key repeats, the previous value is passed back in to the
                        // predicate's serializer.
                        predicate = input.decodeSerializableElement(desc, 0, DomainStatePredicate.serializer(), predicate)
                        seen = 1
                        continue
                    }
                    reading = false
                }
                input.endStructure(desc)
                // Result is built through the mask constructor, which enforces the required
                // element.
                return DomainState(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Writes the predicate with the same serializer deserialize reads with.
             */
            override fun serialize(encoder: Encoder, value: DomainState) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, DomainStatePredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the DomainState serializer.
         */
        companion object {
            fun serializer(): KSerializer<DomainState> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a PositionPredicate and is matched by the serial name "Position".
     */
    class Position : WhenPredicate {
        @JvmField
        val predicate: PositionPredicate

        /**
         * Throws for mask 0; keeps the value for mask 1.
         */
        constructor(
            seen1: Int,
            predicate: PositionPredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // Only reached after the mask check succeeds.
            this.predicate = predicate!!
        }

        /**
         * For application code that already has a PositionPredicate.
         */
        constructor(predicate: PositionPredicate) : super() {
            this.predicate = predicate
        }

        /**
         * Two Position values are equal when their predicates are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Position) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "Position(predicate=$predicate)"
        }

        /**
         * One-element structure codec for Position.
         */
        object Serializer : GeneratedSerializer<Position> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // The descriptor name doubles as this subclass's polymorphic tag.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("Position", this, 1)
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(PositionPredicate.serializer())
            }

            /**
             * Reads the single predicate element, recording bit 0 in the mask when it appears.
             */
            override fun deserialize(decoder: Decoder): Position {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: PositionPredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        predicate = input.decodeSerializableElement(desc, 0, PositionPredicate.serializer(), predicate)
                        // Mask becomes 1 once element 0 has been read; the constructor tests
                        // exactly this bit.
                        seen = 1
                        continue
                    }
                    reading = false
                }
                input.endStructure(desc)
                return Position(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Serializes base properties (none) before the predicate, the same order used in every
             * subclass.
             */
            override fun serialize(encoder: Encoder, value: Position) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, PositionPredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the Position serializer.
         */
        companion object {
            fun serializer(): KSerializer<Position> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a ProgressionPredicate and is tagged "Progression".
     */
    class Progression : WhenPredicate {
        @JvmField
        val predicate: ProgressionPredicate

        /**
         * Rejects a mask without bit 0, so decoded input lacking "predicate" never yields an
         * instance.
         */
        constructor(
            seen1: Int,
            predicate: ProgressionPredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            this.predicate = predicate!!
        }

        /**
         * Direct constructor with a non-null predicate.
         */
        constructor(predicate: ProgressionPredicate) : super() {
            this.predicate = predicate
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Progression) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        /**
         * Predicate hash only, in line with equals.
         */
        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "Progression(predicate=$predicate)"
        }

        /**
         * Codec for Progression with one required element at index 0.
         */
        object Serializer : GeneratedSerializer<Progression> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                val pluginDescriptor = PluginGeneratedSerialDescriptor("Progression", this, 1)
                // Required element; its index 0 is the one the reader accepts.
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(ProgressionPredicate.serializer())
            }

            /**
             * Same decode loop shape: read index, accept 0, stop at -1, otherwise throw.
             */
            override fun deserialize(decoder: Decoder): Progression {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: ProgressionPredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        predicate = input.decodeSerializableElement(desc, 0, ProgressionPredicate.serializer(), predicate)
                        seen = 1
                        continue
                    }
                    reading = false
                }
                // Finishes the structure before building the instance.
                input.endStructure(desc)
                return Progression(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Writes the predicate at index 0 between beginStructure and endStructure.
             */
            override fun serialize(encoder: Encoder, value: Progression) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, ProgressionPredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the Progression serializer.
         */
        companion object {
            fun serializer(): KSerializer<Progression> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a StaticBooleanPredicate and is tagged "StaticBoolean".
     */
    class StaticBoolean : WhenPredicate {
        @JvmField
        val predicate: StaticBooleanPredicate

        /**
         * Mask 1 stores the value; mask 0 throws MissingFieldException for "predicate".
         */
        constructor(
            seen1: Int,
            predicate: StaticBooleanPredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            this.predicate = predicate!!
        }

        /**
         * Plain constructor for direct use.
         */
        constructor(predicate: StaticBooleanPredicate) : super() {
            this.predicate = predicate
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StaticBoolean) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "StaticBoolean(predicate=$predicate)"
        }

        /**
         * Codec for StaticBoolean; unlike its siblings it refers to
         * StaticBooleanPredicate.Serializer directly.
         */
        object Serializer : GeneratedSerializer<StaticBoolean> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // One element under the name "StaticBoolean".
                val pluginDescriptor = PluginGeneratedSerialDescriptor("StaticBoolean", this, 1)
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // Points at StaticBooleanPredicate.Serializer rather than a serializer() accessor;
                // deserialize and serialize below use the same object, so all three places must
                // change together.
                return arrayOf<KSerializer<*>>(StaticBooleanPredicate.Serializer)
            }

            /**
             * Decodes the single predicate element, then builds through the checking constructor.
             */
            override fun deserialize(decoder: Decoder): StaticBoolean {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: StaticBooleanPredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        // Reads the nested value with the same Serializer object listed in
                        // childSerializers.
                        predicate = input.decodeSerializableElement(desc, 0, StaticBooleanPredicate.Serializer, predicate)
                        seen = 1
                        continue
                    }
                    reading = false
                }
                input.endStructure(desc)
                return StaticBoolean(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Writes with StaticBooleanPredicate.Serializer, the reader's counterpart.
             */
            override fun serialize(encoder: Encoder, value: StaticBoolean) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, StaticBooleanPredicate.Serializer, value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the StaticBoolean serializer.
         */
        companion object {
            fun serializer(): KSerializer<StaticBoolean> {
                return Serializer
            }
        }
    }

    /**
     * Wraps a StaticStringPredicate and is tagged "StaticString"; it is the last of the nine
     * subclasses listed in the sealed serializer.
     */
    class StaticString : WhenPredicate {
        @JvmField
        val predicate: StaticStringPredicate

        /**
         * Same required-field rule: seen1 = 0 throws, seen1 = 1 stores the decoded predicate.
         */
        constructor(
            seen1: Int,
            predicate: StaticStringPredicate?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : super(seen1, serializationConstructorMarker) {
            // Bit 0 of seen1 tells whether "predicate" was present in the input.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, Serializer.serialDescriptor)
            }
            // Asserted only after bit 0 has been confirmed.
            this.predicate = predicate!!
        }

        /**
         * Direct constructor for a known StaticStringPredicate.
         */
        constructor(predicate: StaticStringPredicate) : super() {
            this.predicate = predicate
        }

        /**
         * Equality by predicate value after the identity and type checks.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StaticString) {
                return false
            }
            if (predicate != other.predicate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return predicate.hashCode()
        }

        override fun toString(): String {
            return "StaticString(predicate=$predicate)"
        }

        /**
         * Codec for StaticString with one required element at index 0.
         */
        object Serializer : GeneratedSerializer<StaticString> {
            @JvmField
            val serialDescriptor: PluginGeneratedSerialDescriptor

            init {
                // The name "StaticString" must stay distinct from the other subclass names for the
                // sealed serializer to accept it.
                val pluginDescriptor = PluginGeneratedSerialDescriptor("StaticString", this, 1)
                pluginDescriptor.addElement("predicate", false)
                serialDescriptor = pluginDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(StaticStringPredicate.serializer())
            }

            /**
             * Loops over element indices, accepts only 0, and stops at -1.
             */
            override fun deserialize(decoder: Decoder): StaticString {
                val desc = serialDescriptor
                val input = decoder.beginStructure(desc)
                var predicate: StaticStringPredicate? = null
                var reading = true
                var seen = 0
                while (reading) {
                    val index = input.decodeElementIndex(desc)
                    if (index != -1) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        predicate = input.decodeSerializableElement(desc, 0, StaticStringPredicate.serializer(), predicate)
                        seen = 1
                        continue
                    }
                    reading = false
                }
                input.endStructure(desc)
                // The constructor turns mask 0 into MissingFieldException.
                return StaticString(seen, predicate, null)
            }

            override val descriptor: SerialDescriptor
                get() = serialDescriptor

            /**
             * Writes the predicate with the serializer the reader uses, keeping the format
             * symmetric.
             */
            override fun serialize(encoder: Encoder, value: StaticString) {
                val desc = serialDescriptor
                val output = encoder.beginStructure(desc)
                WhenPredicate.writeSelf(value, output, desc)
                (output as CompositeEncoder).encodeSerializableElement(desc, 0, StaticStringPredicate.serializer(), value.predicate)
                output.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * Companion accessor for the StaticString serializer.
         */
        companion object {
            fun serializer(): KSerializer<StaticString> {
                return Serializer
            }
        }
    }
}
