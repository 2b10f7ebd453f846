/*
 * Serializes the two equality conditions, Is and IsNot, as "is" and "is-not" through one lazily
 * built enum serializer returned by serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

enum class EqualityWhenCondition(private val string: String) {
    Is("is"),
    IsNot("is-not");

    companion object {
        private val cachedSerializer: Lazy<KSerializer<EqualityWhenCondition>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                createMarkedEnumSerializer(
                    "com.raltetia.network.model.EqualityWhenCondition",
                    values(),
                    arrayOf("is", "is-not"),
                    arrayOf(null, null)
                )
            }

        fun serializer(): KSerializer<EqualityWhenCondition> = EqualityWhenCondition.cachedSerializer.value

    }
}
