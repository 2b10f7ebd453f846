/*
 * Makes a span of text open its URL through an ACTION_VIEW intent when tapped, and draws it
 * underlined in the accent colour. If no activity can handle the URL, a long toast shows the
 * no-browser message instead.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

class LinkSpan(
    private val url: String,
    private val view: View
) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Uses the constructor's view for the context, not the tapped widget.
            ContextCompat.startActivity(view.context, intent, null)
        } catch (nfe: ActivityNotFoundException) {
            Toast.makeText(
                view.context,
                StringResources.error_no_browser_installed,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The colour is read from the view's context each time the span is drawn.
        val color = view.context.getColor(ColorIds.colorAccent)
        textPaint.color = color
        textPaint.isUnderlineText = true
    }
}
