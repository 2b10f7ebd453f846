/*
 * Lists four cross-axis alignment choices and serializes each under a lowercase, hyphenated wire
 * name, e.g. FlexStart as "flex-start".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.LazyThreadSafetyMode

enum class CrossAxisAlignment(private val string: String) {
    Center("center"),
    FlexStart("flex-start"),
    FlexEnd("flex-end"),
    Stretch("stretch");

    companion object Companion {
        fun serializer(): KSerializer<CrossAxisAlignment> {
            return cachedSerializer
        }

        /**
         * Built on first use; PUBLICATION lets racing threads build it more than once but keeps
         * one result. Each wire name pairs with the constant at the same position in values().
         */
        private val cachedSerializer: KSerializer<CrossAxisAlignment> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            createMarkedEnumSerializer("com.raltetia.network.model.FlexAlignment", CrossAxisAlignment.values(), arrayOf("center", "flex-start", "flex-end", "stretch"), arrayOf(null, null, null, null))
        }
    }
}
