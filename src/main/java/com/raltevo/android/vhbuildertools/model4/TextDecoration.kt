/*
 * Lists three text decoration values and supplies a serializer that writes each one under a
 * lowercase, hyphenated name rather than its Kotlin constant name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.LazyThreadSafetyMode

enum class TextDecoration(private val string: String) {
    Underline("underline"),
    StrikeThrough("strike-through"),
    None("none");

    companion object {
        /**
         * Built once, on first use. PUBLICATION mode lets concurrent first callers each compute
         * it, but only one result is kept. The names line up with values(), so StrikeThrough maps
         * to "strike-through".
         */
        private val cachedSerializer: KSerializer<TextDecoration> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            createMarkedEnumSerializer(
                "com.raltetia.network.model.TextDecoration",
                values(),
                arrayOf("underline", "strike-through", "none"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
        }

        fun serializer(): KSerializer<TextDecoration> = cachedSerializer
    }
}
