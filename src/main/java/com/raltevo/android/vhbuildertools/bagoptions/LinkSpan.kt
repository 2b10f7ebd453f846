package com.raltevo.android.vhbuildertools.bagoptions

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.resources3.ColorIds

/**
 * ClickableSpan for the inline T&Cs link inside the agreement hint text.
 * Tapping it runs [onLinkClick].
 */
class LinkSpan(
    private val onLinkClick: () -> Unit,
    private val context: Context
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onLinkClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Overrides the default link styling with bold, the info colour and an underline. The
        // colour is resolved each time the text is drawn.
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.color = ContextCompat.getColor(context, ColorIds.nb_info)
        ds.isUnderlineText = true
    }
}
