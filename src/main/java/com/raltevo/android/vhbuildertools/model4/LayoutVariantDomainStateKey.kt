/*
 * Serializes a single-constant domain-state key, OfferComplete, under the camel-case name
 * "offerComplete" via a lazily created enum serializer from serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

enum class LayoutVariantDomainStateKey(private val string: String) {
    OfferComplete("offerComplete");

    companion object {
        private val cachedSerializer: Lazy<KSerializer<LayoutVariantDomainStateKey>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                createMarkedEnumSerializer(
                    "com.raltetia.network.model.LayoutVariantDomainStateKey",
                    values(),
                    arrayOf("offerComplete"),
                    arrayOf(null)
                )
            }

        fun serializer(): KSerializer<LayoutVariantDomainStateKey> = LayoutVariantDomainStateKey.cachedSerializer.value

    }
}
