package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import com.raltevo.android.vhbuildertools.actions.ActionsHost

/**
 * Tap at a text offset of an annotated string: primary is the
 * ActionsHost, secondary the AnnotatedString, tertiary the Context; a URL link opens in the web view.
 */
class LinkClickHandler(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = run {
        val offset = p1 as Int
        val actionsHost = primary as ActionsHost?
        if (actionsHost != null) {
            val link = (secondary as AnnotatedString).getLinkAnnotations(offset, offset)
                .firstOrNull()?.item as? LinkAnnotation.Url
            // Offsets that fall outside any link do nothing.
            if (link != null) {
                actionsHost.navigateToWebView(tertiary as Context, link.url)
            }
        }
        Unit
    }
}
