/*
 * Loads a Typeface from a private-storage file named by the family key and passes it through h and
 * then s0. If that throws, it retries once with the path in fallbackFilePaths for that family. If
 * no fallback is registered, or the retry also fails, onError gets a UiException and the call
 * returns null.
 */
package com.raltevo.android.vhbuildertools.rokt

import android.content.Context
import android.graphics.Typeface
import com.raltevo.android.vhbuildertools.contracts.FontProvider
import com.raltevo.android.vhbuildertools.q3.s0
import com.raltevo.android.vhbuildertools.storage.getFilePrivate
import com.raltevo.android.vhbuildertools.t3.h
import com.raltevo.android.vhbuildertools.uievent.UiException

class FontLoader(
    val fontFilePathMap: Map<String, String>
) : FontProvider {

    val typefaceCache = mutableMapOf<String, Typeface>()
    var fontFamilies: Map<String, String> = emptyMap()
    var fallbackFilePaths: Map<String, String> = emptyMap()
    var fontStyles: Map<String, String> = emptyMap()

    /**
     * The whole try is an expression, so its value is the function's result: the wrapped typeface
     * or null.
     */
    fun loadTypeface(context: Context, family: String, onError: (UiException) -> Unit) = try {
        Typeface.createFromFile(context.getFilePrivate(family)).let { s0(h(it)) }
    } catch (e: Exception) {
        // Fall back to the alternative file registered for this family.
        if (fallbackFilePaths.containsKey(family)) {
            val filePath = requireNotNull(fallbackFilePaths[family])
            try {
                Typeface.createFromFile(context.getFilePrivate(filePath)).let { s0(h(it)) }
            } catch (e: Exception) {
                // Only the fallback's exception reaches onError; the first failure is dropped.
                onError(UiException(e))
                null
            }
        } else {
            onError(UiException(e))
            null
        }
    }
}
