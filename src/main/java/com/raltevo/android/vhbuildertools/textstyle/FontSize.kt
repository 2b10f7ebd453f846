package com.raltevo.android.vhbuildertools.textstyle

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.ui.unit.TextUnit
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * Text sizes a CMS text block names in HomeScreenItem.font (clicks/TextBlockViewHolder,
 * TextBlockAltViewHolder); key() is the CMS value, the lowercase constant name.
 */
enum class FontSize(private val size: TextUnit) {
    LARGE(ThemeColors.sectionTitleSize),
    MEDIUM(ThemeColors.subsectionTitleSize),
    SMALL(ThemeColors.bodyTextSize);

    fun key(): String = name.lowercase()

    fun sizeSp(): Float = size.value

    /** The size in pixels on this device's display. */
    fun sizePx(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.value, Resources.getSystem().displayMetrics)
}
