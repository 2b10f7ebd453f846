/*
 * Enumerates four text-case transforms and serializes each under its lowercase name, e.g.
 * Uppercase as "uppercase".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.LazyThreadSafetyMode

enum class TextTransform(private val string: String) {
    Capitalize("capitalize"),
    Uppercase("uppercase"),
    Lowercase("lowercase"),
    None("none");

    companion object Companion {
        fun serializer(): KSerializer<TextTransform> {
            return cachedSerializer
        }

        /**
         * Built once on first use and then reused; each name pairs with the constant at the same
         * position in values(), and the null array gives no constant extra annotations.
         */
        private val cachedSerializer: KSerializer<TextTransform> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            createMarkedEnumSerializer("com.raltetia.network.model.TextTransform", TextTransform.values(), arrayOf("capitalize", "uppercase", "lowercase", "none"), arrayOf(null, null, null, null))
        }
    }
}
