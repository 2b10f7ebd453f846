/*
 * A clickable text span that passes taps to the owning item-collection holder's callback and draws
 * its text bold and colored, without an underline.
 */
package com.raltevo.android.vhbuildertools.checkout4

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.resources3.ColorIds

class LinkClickableSpan(
    val parent: ItemCollectionViewHolder,
    val context: Context
) : ClickableSpan() {
    override fun onClick(widget: View) {
        parent.onShowItemCollectionDatesClick()
    }

    /**
     * Does not call super, so the platform's default link color and underline are replaced by
     * these settings.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.color = ContextCompat.getColor(context, ColorIds.nb_info)
        ds.isUnderlineText = false
    }
}
