package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.j0
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.h
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.zz.e
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.UnknownFieldException

/**
 * Sealed so the set of variants is closed; the companion's serializer lists every subclass, so a
 * new subclass must also be added there.
 */
@j
sealed class FontInfo {
    @j
    class SizeDp(val value: Float) : FontInfo() {
        /**
         * Uses Float.compareTo rather than ==, so SizeDp(Float.NaN) equals itself and SizeDp(0f)
         * differs from SizeDp(-0f). This agrees with Float.hashCode below, so equal values always
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeDp) return false
            if (value.compareTo(other.value) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            // The label follows the serial name "fixed", not the class name.
            return "Fixed(value=$value)"
        }

        public companion object DimensionHeightFixedCompanion {
            public fun serializer(): b<SizeDp> {
                return SizeDp.DimensionHeightFixedSerializer
            }
        }

        public object DimensionHeightFixedSerializer : k0<SizeDp> {
            override val descriptor: e

            init {
                // "fixed" is this variant's serial name and "value" its only element, at index 0;
                // renaming either changes the encoded form.
                val t1Var = t1("fixed", this, 1)
                t1Var.j("value", false)
                descriptor = t1Var
            }

            override fun childSerializers(): Array<b<*>> {
                // One entry per element in index order; entry 0 pairs with "value".
                return arrayOf<b<*>>(j0.a)
            }

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): SizeDp {
                var hasError: Boolean = true
                // Placeholder only; the presence bit, not this default, decides whether "value"
                // was read.
                var floatValue: Float = 0.0f
                val tempDescriptor = descriptor
                val compositeDecoder = decoder.c(tempDescriptor)
                // Bit 0 records that "value" was seen; a repeated "value" overwrites the float and
                // sets the same bit again.
                var valueBits: Int = 0
                // Reads until the decoder returns -1; any index other than 0 is undeclared and
                // aborts with UnknownFieldException.
                while (hasError) {
                    val elementIndex = compositeDecoder.t(tempDescriptor)
                    if (elementIndex == -1) {
                        hasError = false
                    } else if (elementIndex == 0) {
                        floatValue = compositeDecoder.s(tempDescriptor, 0)
                        valueBits = valueBits or 1
                    } else {
                        throw UnknownFieldException(elementIndex)
                    }
                }
                // The presence check runs only after the loop ends, so an unknown element fails
                // before a missing one is reported.
                compositeDecoder.a(tempDescriptor)
                // "value" is required; reports the missing field
                if (1 != (valueBits and 1)) {
                    s1.k(valueBits, 1, descriptor)
                }
                return SizeDp(floatValue)
            }

            override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: SizeDp) {
                val tempValue: SizeDp = value
                val tempSerialDesc: e = descriptor
                val selectedEncoder = encoder.c(tempSerialDesc)
                val composite: com.raltevo.android.vhbuildertools.a00.b =
                    selectedEncoder as com.raltevo.android.vhbuildertools.a00.b
                val tempDesc: e = tempSerialDesc
                // Writes the single element at index 0, matching the descriptor and the read path.
                composite.u(tempDesc, 0, tempValue.value)
                selectedEncoder.a(tempSerialDesc)
            }

            override fun typeParametersSerializers(): Array<b<*>> {
                return s1.b
            }
        }
    }

    @j
    class SizePercent(val value: Float) : FontInfo() {
        /**
         * Same equality rules as SizeDp: NaN equals NaN, and 0f and -0f differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizePercent) return false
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
            public fun serializer(): b<SizePercent> {
                return SizePercent.DimensionHeightPercentageSerializer
            }
        }

        public object DimensionHeightPercentageSerializer : k0<SizePercent> {
            override val descriptor: e

            init {
                // Serial name "percentage"; reading and writing mirror SizeDp.
                val t1Var = t1("percentage", this, 1)
                t1Var.j("value", false)
                descriptor = t1Var
            }

            override fun childSerializers(): Array<b<*>> {
                return arrayOf<b<*>>(j0.a)
            }

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): SizePercent {
                var hasError: Boolean = true
                var floatValue: Float = 0.0f
                val tempDescriptor = descriptor
                val compositeDecoder = decoder.c(tempDescriptor)
                var valueBits: Int = 0
                while (hasError) {
                    val elementIndex = compositeDecoder.t(tempDescriptor)
                    if (elementIndex == -1) {
                        hasError = false
                    } else if (elementIndex == 0) {
                        floatValue = compositeDecoder.s(tempDescriptor, 0)
                        valueBits = valueBits or 1
                    } else {
                        throw UnknownFieldException(elementIndex)
                    }
                }
                compositeDecoder.a(tempDescriptor)
                // "value" is required; reports the missing field
                if (1 != (valueBits and 1)) {
                    s1.k(valueBits, 1, descriptor)
                }
                return SizePercent(floatValue)
            }

            override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: SizePercent) {
                val tempValue: SizePercent = value
                val tempSerialDesc: e = descriptor
                val selectedEncoder = encoder.c(tempSerialDesc)
                val composite: com.raltevo.android.vhbuildertools.a00.b =
                    selectedEncoder as com.raltevo.android.vhbuildertools.a00.b
                val tempDesc: e = tempSerialDesc
                composite.u(tempDesc, 0, tempValue.value)
                selectedEncoder.a(tempSerialDesc)
            }

            override fun typeParametersSerializers(): Array<b<*>> {
                return s1.b
            }
        }
    }

    @j
    class SizeKeyword(val value: CreditPaymentFragment) : FontInfo() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeKeyword) return false
            // Compares by reference, not equals, so two distinct CreditPaymentFragment instances
            // give unequal SizeKeyword values even if they compare equal themselves.
            if (value !== other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Fit(value=$value)"
        }

        public companion object DimensionHeightFitCompanion {
            public fun serializer(): b<SizeKeyword> {
                return SizeKeyword.DimensionHeightFitSerializer
            }
        }

        public object DimensionHeightFitSerializer : k0<SizeKeyword> {
            override val descriptor: e

            init {
                val t1Var = t1("fit", this, 1)
                t1Var.j("value", false)
                descriptor = t1Var
            }

            override fun childSerializers(): Array<b<*>> {
                // Element 0 goes through the CreditPaymentFragment serializer, unlike the
                // Float-valued variants.
                return arrayOf<b<*>>(CreditPaymentFragment.serializer())
            }

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): SizeKeyword {
                var hasError: Boolean = true
                // Null until element 0 is read; the current value is passed back into each read of
                // that element.
                var floatValue: CreditPaymentFragment? = null
                val tempDescriptor = descriptor
                val compositeDecoder = decoder.c(tempDescriptor)
                var valueBits: Int = 0
                while (hasError) {
                    val elementIndex = compositeDecoder.t(tempDescriptor)
                    if (elementIndex == -1) {
                        hasError = false
                    } else if (elementIndex == 0) {
                        floatValue = compositeDecoder.w(tempDescriptor, 0, CreditPaymentFragment.serializer(), floatValue)
                        valueBits = valueBits or 1
                    } else {
                        throw UnknownFieldException(elementIndex)
                    }
                }
                compositeDecoder.a(tempDescriptor)
                // "value" is required; reports the missing field
                if (1 != (valueBits and 1)) {
                    s1.k(valueBits, 1, descriptor)
                }
                // Relies on the check above not returning when "value" is absent; a null reaching
                // this cast throws instead of building a SizeKeyword.
                return SizeKeyword(floatValue as CreditPaymentFragment)
            }

            override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: SizeKeyword) {
                val tempValue: SizeKeyword = value
                val tempSerialDesc: e = descriptor
                val selectedEncoder = encoder.c(tempSerialDesc)
                val composite: com.raltevo.android.vhbuildertools.a00.b =
                    selectedEncoder as com.raltevo.android.vhbuildertools.a00.b
                val tempDesc: e = tempSerialDesc
                composite.x(tempDesc, 0, CreditPaymentFragment.serializer(), tempValue.value)
                selectedEncoder.a(tempSerialDesc)
            }

            override fun typeParametersSerializers(): Array<b<*>> {
                return s1.b
            }
        }
    }

    public companion object DimensionHeightValueCompanion {
        /**
         * PUBLICATION lets concurrent first calls each build a serializer, but every caller
         * receives the one instance published first.
         */
        public val lazySerializer: Lazy<b<FontInfo>>

        init {
            // Polymorphic serializer over the three sealed subclasses
            lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The class array and serializer array pair by position, SizeKeyword with the
                // "fit" serializer and so on; keep both in the same order when adding a variant.
                h(
                    "com.raltetia.network.model.DimensionHeightValue",
                    FontInfo::class,
                    arrayOf(SizeKeyword::class, SizeDp::class, SizePercent::class),
                    arrayOf<b<*>>(
                        SizeKeyword.DimensionHeightFitSerializer,
                        SizeDp.DimensionHeightFixedSerializer,
                        SizePercent.DimensionHeightPercentageSerializer,
                    ),
                    emptyArray<Annotation>(),
                )
            }
        }

        public fun serializer(): b<FontInfo> {
            return lazySerializer.value
        }
    }
}
