/*
 * Holds either literal text or a string resource id, and turns it into a String.
 */
package com.raltevo.android.vhbuildertools.listeners

import android.content.Context

class StringResource private constructor(
    val text: String? = null,
    val resId: Int? = null,
) {
    constructor(text: String) : this(text, null)
    constructor(resId: Int) : this(null, resId)

    fun resolve(context: Context): String = when {
        // An id of zero or less is ignored in favour of text, and null text resolves to an empty
        // string.
        resId != null && resId > 0 -> context.getString(resId)
        else -> text.orEmpty()
    }
}
