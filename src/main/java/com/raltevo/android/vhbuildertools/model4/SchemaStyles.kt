/*
 * Defines three layout display presets with a lazily built enum serializer that maps each constant
 * to an upper-case serial name such as "BOTTOMSHEET". Callers reach that serializer through the
 * companion's serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

public enum class SchemaStyles(private val string: String) {
    FullScreen("FULLSCREEN"),
    Embedded("EMBEDDED"),
    BottomSheet("BOTTOMSHEET");

    public companion object LayoutDisplayPresetCompanion {
        private val cachedSerializerDelegate: Lazy<KSerializer<SchemaStyles>>

        init {
            // Enum serializer using the serial names of the constants
            cachedSerializerDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
                createMarkedEnumSerializer(
                    "com.raltetia.network.model.LayoutDisplayPreset",
                    SchemaStyles.values(),
                    arrayOf("FULLSCREEN", "EMBEDDED", "BOTTOMSHEET"),
                    arrayOf<Array<Annotation>?>(null, null, null),
                )
            }
        }

        public fun serializer(): KSerializer<SchemaStyles> {
            return cachedSerializerDelegate.value
        }
    }
}
