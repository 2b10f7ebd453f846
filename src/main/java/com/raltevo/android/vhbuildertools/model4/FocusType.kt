/*
 * Declares the two focus kinds and a lazily built serializer that writes Visually as "visually"
 * and Functionally as "functionally", pairing names with values() by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

enum class FocusType(private val string: String) {
    Visually("visually"),

    Functionally("functionally"),
    ;

    companion object {
        /**
         * PUBLICATION mode lets concurrent first calls each build a serializer, but all callers
         * then see the single stored one.
         */
        private val cachedSerializer: KSerializer<FocusType> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            createAnnotatedEnumSerializer(
                "com.raltetia.network.model.WhenHidden",
                values(),
                arrayOf("visually", "functionally"),
                arrayOf(null, null),
                null
            )
        }

        fun serializer(): KSerializer<FocusType> =
            cachedSerializer
    }
}
