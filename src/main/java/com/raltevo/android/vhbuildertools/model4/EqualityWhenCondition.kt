package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * The wire value "is-not" contains a hyphen, so it cannot match the constant name and needs the
 * explicit name array.
 */
@j
enum class EqualityWhenCondition(private val string: String) {
    Is("is"),
    IsNot("is-not");

    companion object {
        /**
         * Built on first use; PUBLICATION mode lets racing threads each create one, but a single
         * instance is kept afterwards.
         */
        private val cachedSerializer: Lazy<b<EqualityWhenCondition>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                s1.f(
                    "com.raltetia.network.model.EqualityWhenCondition",
                    values(),
                    arrayOf("is", "is-not"),
                    arrayOf(null, null)
                )
            }

        fun serializer(): b<EqualityWhenCondition> = EqualityWhenCondition.cachedSerializer.value

    }
}
