/*
 * Declares a two-constant enum that kotlinx.serialization reads and writes as the strings
 * "is-true" and "is-false". The serializer is built lazily by the companion and then reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
enum class BooleanWhenCondition(private val string: String) {
    IsTrue("is-true"),
    IsFalse("is-false");

    companion object {
        private val cachedSerializer: Lazy<KSerializer<BooleanWhenCondition>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Names are matched to values() by position, so reordering the constants needs the
            // same reordering here.
            createMarkedEnumSerializer(
                "com.raltetia.network.model.BooleanWhenCondition",
                values(),
                arrayOf("is-true", "is-false"),
                arrayOf(null, null)
            )
        }

        fun serializer(): KSerializer<BooleanWhenCondition> = cachedSerializer.value
    }
}
