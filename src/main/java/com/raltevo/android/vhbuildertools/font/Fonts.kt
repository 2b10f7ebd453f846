package com.raltevo.android.vhbuildertools.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Resource fonts for Java callers, which cannot call Compose's Font(resId, weight) directly.
 */
object Fonts {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
