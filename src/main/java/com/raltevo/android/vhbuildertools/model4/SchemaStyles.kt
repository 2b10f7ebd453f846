package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

@j
public enum class SchemaStyles(private val string: String) {
    /**
     * The constructor string is not read by the serializer below; its names array must be changed
     * alongside.
     */
    FullScreen("FULLSCREEN"),
    Embedded("EMBEDDED"),
    BottomSheet("BOTTOMSHEET");

    public companion object LayoutDisplayPresetCompanion {
        private val cachedSerializerDelegate: Lazy<b<SchemaStyles>>

        init {
            // Enum serializer using the serial names of the constants
            cachedSerializerDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
                // Names pair with values() by position, so the array must follow declaration
                // order.
                s1.f(
                    "com.raltetia.network.model.LayoutDisplayPreset",
                    SchemaStyles.values(),
                    arrayOf("FULLSCREEN", "EMBEDDED", "BOTTOMSHEET"),
                    arrayOf<Array<Annotation>?>(null, null, null),
                )
            }
        }

        public fun serializer(): b<SchemaStyles> {
            return cachedSerializerDelegate.value
        }
    }
}
