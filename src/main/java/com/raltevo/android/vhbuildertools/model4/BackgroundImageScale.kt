/*
 * Serializes the three image-scaling modes under lowercase names, using one lazily built enum
 * serializer that serializer() hands out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

enum class BackgroundImageScale(private val string: String) {
    Crop("crop"),
    Fit("fit"),
    Fill("fill");

    companion object {
        /**
         * Under PUBLICATION, racing first calls may each build a serializer, but only one is kept.
         */
        private val cachedSerializer: Lazy<KSerializer<BackgroundImageScale>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                createMarkedEnumSerializer(
                    "com.raltetia.network.model.BackgroundImageScale",
                    values(),
                    arrayOf("crop", "fit", "fill"),
                    arrayOf(null, null, null)
                )
            }

        fun serializer(): KSerializer<BackgroundImageScale> = BackgroundImageScale.cachedSerializer.value

    }
}
