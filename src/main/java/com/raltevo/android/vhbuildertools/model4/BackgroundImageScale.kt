package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * Each constant serializes as its listed lowercase name, so renaming a Kotlin constant leaves the
 * wire value unchanged, but editing that array changes it.
 */
@j
enum class BackgroundImageScale(private val string: String) {
    Crop("crop"),
    Fit("fit"),
    Fill("fill");

    companion object {
        /**
         * PUBLICATION mode lets racing threads each build the serializer; all results are
         * equivalent and the first one stored wins.
         */
        private val cachedSerializer: Lazy<b<BackgroundImageScale>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                s1.f(
                    "com.raltetia.network.model.BackgroundImageScale",
                    values(),
                    arrayOf("crop", "fit", "fill"),
                    arrayOf(null, null, null)
                )
            }

        fun serializer(): b<BackgroundImageScale> = BackgroundImageScale.cachedSerializer.value

    }
}
