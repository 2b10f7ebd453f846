package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.LazyThreadSafetyMode

@j
enum class CrossAxisAlignment(private val string: String) {
    Center("center"),
    FlexStart("flex-start"),
    FlexEnd("flex-end"),
    Stretch("stretch");

    companion object Companion {
        fun serializer(): b<CrossAxisAlignment> {
            return cachedSerializer
        }

        private val cachedSerializer: b<CrossAxisAlignment> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Wire strings are hyphenated and differ from the constant names. They are listed in
            // declaration order to match values(), so change both together.
            s1.f("com.raltetia.network.model.FlexAlignment", CrossAxisAlignment.values(), arrayOf("center", "flex-start", "flex-end", "stretch"), arrayOf(null, null, null, null))
        }
    }
}
