/*
 * Lists two network action kinds, Url and CaptureOnly, and supplies their enum serializer under
 * the serial name com.raltetia.network.model.NetworkAction, built once on first request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
enum class NetworkAction {
    Url,
    CaptureOnly;

    companion object {
        fun serializer(): KSerializer<*> {
            return cachedSerializerDelegate.value
        }

        /**
         * With PUBLICATION, concurrent first callers may each run the initializer, but only the
         * first result is kept and returned afterwards.
         */
        private val cachedSerializerDelegate = lazy(
            LazyThreadSafetyMode.PUBLICATION,
            fun(): KSerializer<*> {
                // The names array gives each constant its serial name in declaration order, and
                // the null entries mean no annotations for either constant.
                return createMarkedEnumSerializer(
                    "com.raltetia.network.model.NetworkAction",
                    values(),
                    arrayOf("Url", "CaptureOnly"),
                    arrayOf(null, null)
                )
            }
        )
    }
}
