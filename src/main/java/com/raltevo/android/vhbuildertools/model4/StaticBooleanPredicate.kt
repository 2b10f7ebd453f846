package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class StaticBooleanPredicate(
    val condition: BooleanWhenCondition,
    val value: Boolean,
) {
    companion object {
        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<StaticBooleanPredicate> = Serializer
    }

    object Serializer : com.raltevo.android.vhbuildertools.b00.k0<StaticBooleanPredicate> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.StaticBooleanPredicate", this, 2).apply {
                j("condition", false)
                j("value", false)
            }

        /**
         * Order matches the field indices: index 1 is the Boolean value.
         */
        override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            arrayOf(BooleanWhenCondition.serializer(), com.raltevo.android.vhbuildertools.b00.h.a_8)

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticBooleanPredicate {
            val composite = decoder.c(descriptor)
            val slots = arrayOfNulls<Any>(2)
            // value is read straight into bool rather than a slot. Its false start value never
            // reaches the result, because the check below rejects a missing value.
            var count = 0; var p = 1; var bool = false
            while (p != 0) when (val field = composite.t(descriptor)) {
                -1 -> p = 0
                0 -> {
                    slots[0] = composite.w(descriptor, 0, BooleanWhenCondition.serializer(), slots[0]); count = count or 0b01
                }
                1 -> {
                    bool = composite.q(descriptor, 1); count = count or 0b10
                }
                else -> throw UnknownFieldException(field)
            }
            composite.a(descriptor)
            // condition and value are required
            if (3 != (count and 3)) {
                // For example, reading only condition gives count 0b01, which masks to 1, not 3,
                // so s1.k is reached.
                com.raltevo.android.vhbuildertools.b00.s1.k(count, 3, descriptor)
            }
            return StaticBooleanPredicate(
                condition = slots[0] as BooleanWhenCondition,
                value = bool
            )
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: StaticBooleanPredicate) {
            val output = encoder.c(descriptor)
            output.x(descriptor, 0, BooleanWhenCondition.serializer(), value.condition)
            // Neither field has a default, so both are written on every call.
            output.s(descriptor, 1, value.value)
            output.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            com.raltevo.android.vhbuildertools.b00.s1.b
    }
}
