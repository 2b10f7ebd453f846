package com.raltevo.android.vhbuildertools.text

import androidx.compose.runtime.saveable.SaverScope
import kotlin.jvm.internal.Lambda

/** Saves a [TextParagraphStyle] as a list of its alignment, direction, line height and indent. */
object TextStyleListBuilder : Lambda<Any?>(2), Function2<SaverScope, TextParagraphStyle, Any?> {
    /**
     * List order is alignment, direction, line height, indent; a restorer must read the entries
     * back in this same order.
     */
    override fun invoke(scope: SaverScope, value: TextParagraphStyle): Any? {
        return arrayListOf(
            value.textAlign,
            value.textDirection,
            save(value.lineHeight, TextUnitSaver, scope),
            save(value.textIndent, TextIndentSaver, scope)
        )
    }
}
