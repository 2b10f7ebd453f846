/*
 * An integer-backed content type tag; only the companion's DEFAULT_TYPE constant is public.
 */
package com.raltevo.android.vhbuildertools.content

@JvmInline
value class ContentDataType private constructor(val dataType: Int) {
    companion object {
        const val DEFAULT_TYPE = 1
    }
}
