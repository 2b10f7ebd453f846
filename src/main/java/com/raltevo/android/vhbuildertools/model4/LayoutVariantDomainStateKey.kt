package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * The only accepted wire value is "offerComplete", in camel case; any other string fails decoding
 * for this enum.
 */
@j
enum class LayoutVariantDomainStateKey(private val string: String) {
    OfferComplete("offerComplete");

    companion object {
        /**
         * The names and the annotations arrays must have the same length as values(), one entry
         * per constant, here one each.
         */
        private val cachedSerializer: Lazy<b<LayoutVariantDomainStateKey>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                s1.f(
                    "com.raltetia.network.model.LayoutVariantDomainStateKey",
                    values(),
                    arrayOf("offerComplete"),
                    arrayOf(null)
                )
            }

        fun serializer(): b<LayoutVariantDomainStateKey> = LayoutVariantDomainStateKey.cachedSerializer.value

    }
}
