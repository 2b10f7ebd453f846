/*
 * Models a font size as one of three sealed variants: a dp float, a percentage float, or a
 * DimensionHeightFitValue keyword. Each variant has its own hand-written kotlinx.serialization
 * serializer. Each of these encodes one structure with a single required element named "value". It
 * decodes that structure with an element-index loop that records presence in a bitmask. The
 * companion wraps the three serializers in a SealedClassSerializer, which tells the variants apart
 * by the serial names "fixed", "percentage" and "fit" and is built lazily on the first call to
 * serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.UnknownFieldException

/**
 * The variants are not data classes, so equality, hashing and printing come only from the
 * overrides in each one. The polymorphic encoding of any instance goes through
 * DimensionHeightValueCompanion.serializer().
 */
sealed class FontInfo {
    class SizeDp(val value: Float) : FontInfo() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeDp) return false
            // Float.compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
            // This agrees with Float.hashCode, so SizeDp(Float.NaN) equals itself and works as a
            // map key.
            if (value.compareTo(other.value) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Fixed(value=$value)"
        }

        /**
         * Returns the singleton serializer object below, the same instance the sealed serializer
         * registers for this variant.
         */
        public companion object DimensionHeightFixedCompanion {
            public fun serializer(): KSerializer<SizeDp> {
                return SizeDp.DimensionHeightFixedSerializer
            }
        }

        public object DimensionHeightFixedSerializer : GeneratedSerializer<SizeDp> {
            override val descriptor: SerialDescriptor

            init {
                // Serial name "fixed" is what SealedClassSerializer writes and matches to pick
                // this variant. The 1 is the element count, and false marks "value" as
                // non-optional.
                val serialDescriptor = PluginGeneratedSerialDescriptor("fixed", this, 1)
                serialDescriptor.addElement("value", false)
                descriptor = serialDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // Element 0 is a plain Float, matching the encodeFloatElement and
                // decodeFloatElement calls below.
                return arrayOf<KSerializer<*>>(Float.serializer())
            }

            override fun deserialize(decoder: Decoder): SizeDp {
                var shouldContinue: Boolean = true
                var floatValue: Float = 0.0f
                val tempDescriptor = descriptor
                val compositeDecoder = decoder.beginStructure(tempDescriptor)
                // Bit 0 records that element 0 was seen. For example, input {"value": 12.5} gives
                // index 0, so floatValue becomes 12.5 and valueBits becomes 1; then -1 ends the
                // loop and SizeDp(12.5) is returned.
                var valueBits: Int = 0
                while (shouldContinue) {
                    val elementIndex = compositeDecoder.decodeElementIndex(tempDescriptor)
                    // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain in this
                    // structure.
                    if (elementIndex == -1) {
                        shouldContinue = false
                    } else if (elementIndex == 0) {
                        // If the decoder reports index 0 more than once, the later value
                        // overwrites the earlier one.
                        floatValue = compositeDecoder.decodeFloatElement(tempDescriptor, 0)
                        valueBits = valueBits or 1
                    } else {
                        // Any index other than 0 has no slot in this one-element descriptor.
                        throw UnknownFieldException(elementIndex)
                    }
                }
                // Called after the loop so the decoder consumes the end of the structure before
                // anything else is read.
                compositeDecoder.endStructure(tempDescriptor)
                // "value" is required; reports the missing field
                if (1 != (valueBits and 1)) {
                    // With {} the loop ends at once, valueBits stays 0, and this throws instead of
                    // returning SizeDp(0.0f).
                    throwMissingFieldException(valueBits, 1, descriptor)
                }
                return SizeDp(floatValue)
            }

            override fun serialize(encoder: Encoder, value: SizeDp) {
                // Writes exactly the one element that deserialize reads back, so SizeDp(16f)
                // round-trips as a structure holding value 16.0.
                val selectedEncoder = encoder.beginStructure(descriptor)
                selectedEncoder.encodeFloatElement(descriptor, 0, value.value)
                selectedEncoder.endStructure(descriptor)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                // No type parameters, so there are no serializers to report.
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    /**
     * Same layout as SizeDp under serial name "percentage". The float is kept as given with no
     * range check, so values below 0 or above 100 pass through unchanged.
     */
    class SizePercent(val value: Float) : FontInfo() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizePercent) return false
            // Same Float.compareTo rule as SizeDp, so equals and hashCode agree on NaN and signed
            // zero.
            if (value.compareTo(other.value) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Percentage(value=$value)"
        }

        public companion object DimensionHeightPercentageCompanion {
            public fun serializer(): KSerializer<SizePercent> {
                return SizePercent.DimensionHeightPercentageSerializer
            }
        }

        public object DimensionHeightPercentageSerializer : GeneratedSerializer<SizePercent> {
            override val descriptor: SerialDescriptor

            init {
                // The distinct serial name keeps this variant apart from SizeDp in the sealed
                // serializer even though both hold one Float.
                val serialDescriptor = PluginGeneratedSerialDescriptor("percentage", this, 1)
                serialDescriptor.addElement("value", false)
                descriptor = serialDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf<KSerializer<*>>(Float.serializer())
            }

            override fun deserialize(decoder: Decoder): SizePercent {
                var shouldContinue: Boolean = true
                var floatValue: Float = 0.0f
                val tempDescriptor = descriptor
                val compositeDecoder = decoder.beginStructure(tempDescriptor)
                var valueBits: Int = 0
                while (shouldContinue) {
                    val elementIndex = compositeDecoder.decodeElementIndex(tempDescriptor)
                    if (elementIndex == -1) {
                        shouldContinue = false
                    } else if (elementIndex == 0) {
                        floatValue = compositeDecoder.decodeFloatElement(tempDescriptor, 0)
                        valueBits = valueBits or 1
                    } else {
                        throw UnknownFieldException(elementIndex)
                    }
                }
                compositeDecoder.endStructure(tempDescriptor)
                // "value" is required; reports the missing field
                if (1 != (valueBits and 1)) {
                    // A missing "value" throws here rather than yielding SizePercent(0.0f).
                    throwMissingFieldException(valueBits, 1, descriptor)
                }
                return SizePercent(floatValue)
            }

            override fun serialize(encoder: Encoder, value: SizePercent) {
                val selectedEncoder = encoder.beginStructure(descriptor)
                selectedEncoder.encodeFloatElement(descriptor, 0, value.value)
                selectedEncoder.endStructure(descriptor)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    class SizeKeyword(val value: DimensionHeightFitValue) : FontInfo() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeKeyword) return false
            // Compares by reference, not equals, so two distinct DimensionHeightFitValue instances
            // give unequal SizeKeyword values even if they compare equal themselves.
            if (value !== other.value) return false
            return true
        }

        override fun hashCode(): Int {
            // Delegates to the keyword's own hashCode while equals checks identity. The same
            // reference always hashes alike, so the two stay consistent.
            return value.hashCode()
        }

        override fun toString(): String {
            return "Fit(value=$value)"
        }

        public companion object DimensionHeightFitCompanion {
            public fun serializer(): KSerializer<SizeKeyword> {
                return SizeKeyword.DimensionHeightFitSerializer
            }
        }

        public object DimensionHeightFitSerializer : GeneratedSerializer<SizeKeyword> {
            override val descriptor: SerialDescriptor

            init {
                val serialDescriptor = PluginGeneratedSerialDescriptor("fit", this, 1)
                serialDescriptor.addElement("value", false)
                descriptor = serialDescriptor
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // Element 0 goes through the DimensionHeightFitValue serializer, unlike the
                // Float-valued variants.
                return arrayOf<KSerializer<*>>(DimensionHeightFitValue.serializer())
            }

            override fun deserialize(decoder: Decoder): SizeKeyword {
                var shouldContinue: Boolean = true
                // Starts null, and each decode passes the current value as the previousValue
                // argument of decodeSerializableElement.
                var floatValue: DimensionHeightFitValue? = null
                val tempDescriptor = descriptor
                val compositeDecoder = decoder.beginStructure(tempDescriptor)
                var valueBits: Int = 0
                while (shouldContinue) {
                    val elementIndex = compositeDecoder.decodeElementIndex(tempDescriptor)
                    if (elementIndex == -1) {
                        shouldContinue = false
                    } else if (elementIndex == 0) {
                        floatValue = compositeDecoder.decodeSerializableElement(tempDescriptor, 0, DimensionHeightFitValue.serializer(), floatValue)
                        valueBits = valueBits or 1
                    } else {
                        throw UnknownFieldException(elementIndex)
                    }
                }
                compositeDecoder.endStructure(tempDescriptor)
                // "value" is required; reports the missing field
                if (1 != (valueBits and 1)) {
                    throwMissingFieldException(valueBits, 1, descriptor)
                }
                // The cast never sees null here. Reaching this line needs bit 0 set, which only
                // happens right after index 0 assigned a decoded keyword.
                return SizeKeyword(floatValue as DimensionHeightFitValue)
            }

            override fun serialize(encoder: Encoder, value: SizeKeyword) {
                val selectedEncoder = encoder.beginStructure(descriptor)
                // How the keyword appears when encoded is left to its own serializer, nested as
                // element 0.
                selectedEncoder.encodeSerializableElement(descriptor, 0, DimensionHeightFitValue.serializer(), value.value)
                selectedEncoder.endStructure(descriptor)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }
    }

    public companion object DimensionHeightValueCompanion {
        /**
         * Reading .value, as serializer() does, builds the SealedClassSerializer on first use.
         */
        public val lazySerializer: Lazy<KSerializer<FontInfo>>

        init {
            // Polymorphic serializer over the three sealed subclasses
            lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The subclass array and the serializer array are paired by position, so both must
                // list SizeKeyword, SizeDp and SizePercent in the same order. The string is the
                // serial name of the polymorphic type itself.
                SealedClassSerializer(
                    "com.raltetia.network.model.DimensionHeightValue",
                    FontInfo::class,
                    arrayOf(SizeKeyword::class, SizeDp::class, SizePercent::class),
                    arrayOf<KSerializer<out FontInfo>>(
                        SizeKeyword.DimensionHeightFitSerializer,
                        SizeDp.DimensionHeightFixedSerializer,
                        SizePercent.DimensionHeightPercentageSerializer,
                    ),
                    emptyArray<Annotation>(),
                )
            }
        }

        /**
         * Every call after the first returns the same cached instance.
         */
        public fun serializer(): KSerializer<FontInfo> {
            return lazySerializer.value
        }
    }
}
