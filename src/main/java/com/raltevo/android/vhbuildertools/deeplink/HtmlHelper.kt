/*
 * Parses HTML into styled text in compact mode, with optional image loading and trailing
 * whitespace removed, and hides the soft keyboard for an activity.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spanned
import com.raltevo.android.vhbuildertools.logging.AppLogger
import android.view.inputmethod.InputMethodManager

class HtmlHelper {
    companion object {
        /**
         * Util method to get HTML from public built in methods.
         *
         * @param html - text to convert to html.
         */
        fun fromHtml2(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

        fun fromHtmlTrimmed(html: String, imageGetter: Html.ImageGetter?): Spanned {
            val spanned = if (imageGetter != null) {
                // The image getter resolves img tags; no tag handler is passed.
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
            } else {
                fromHtml2(html)
            }
            // Cut off trailing whitespace.
            return spanned.subSequence(0, spanned.indexOfLast { !Character.isWhitespace(it) } + 1) as Spanned
        }

        fun hideKeyboard(activity: Activity) {
            try {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If no view has focus, the !! throws, and the catch only logs it, so callers are
                // not interrupted.
                imm.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } catch (exception: Exception) {
                AppLogger.log(exception)
            }
        }
    }
}
