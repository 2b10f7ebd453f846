package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.LazyThreadSafetyMode

/**
 * Wire values are the lowercase strings below, not the constant names.
 */
@j
enum class TextTransform(private val string: String) {
    Capitalize("capitalize"),
    Uppercase("uppercase"),
    Lowercase("lowercase"),
    None("none");

    companion object Companion {
        fun serializer(): b<TextTransform> {
            return cachedSerializer
        }

        private val cachedSerializer: b<TextTransform> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The strings follow declaration order, matching values(); add or reorder constants in
            // both places together. The trailing array holds one null per constant.
            s1.f("com.raltetia.network.model.TextTransform", TextTransform.values(), arrayOf("capitalize", "uppercase", "lowercase", "none"), arrayOf(null, null, null, null))
        }
    }
}
