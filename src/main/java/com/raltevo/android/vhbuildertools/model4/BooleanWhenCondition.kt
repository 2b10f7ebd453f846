package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j

@j
enum class BooleanWhenCondition(private val string: String) {
    IsTrue("is-true"),
    IsFalse("is-false");

    companion object {
        /**
         * PUBLICATION mode allows concurrent first calls to each build a serializer, and all
         * callers then see one published instance.
         */
        private val cachedSerializer: Lazy<b<BooleanWhenCondition>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            s1.f(
                "com.raltetia.network.model.BooleanWhenCondition",
                values(),
                arrayOf("is-true", "is-false"),
                arrayOf(null, null)
            )
        }

        fun serializer(): b<BooleanWhenCondition> = cachedSerializer.value
    }
}
