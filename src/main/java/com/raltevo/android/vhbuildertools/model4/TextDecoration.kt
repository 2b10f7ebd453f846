package com.raltevo.android.vhbuildertools.model4

import kotlin.LazyThreadSafetyMode

@com.raltevo.android.vhbuildertools.xz.j
enum class TextDecoration(private val string: String) {
    Underline("underline"),
    StrikeThrough("strike-through"),
    None("none");

    companion object {
        /**
         * PUBLICATION may build several serializers under concurrent first access, but every
         * caller then gets the same one.
         */
        private val cachedSerializer: com.raltevo.android.vhbuildertools.xz.b<TextDecoration> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Names must follow values() order and match the constructor strings.
            com.raltevo.android.vhbuildertools.b00.s1.f(
                "com.raltetia.network.model.TextDecoration",
                values(),
                arrayOf("underline", "strike-through", "none"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
        }

        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<TextDecoration> = cachedSerializer
    }
}
