/*
 * Parses a text fragment as HTML and either shows it as its own Text or appends it to a shared
 * builder.
 */
package com.raltevo.android.vhbuildertools.composables

import android.text.Html
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class TextNode(parent: HtmlElement?, private val text: String): HtmlNode(parent) {
    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        if(builder==null){
            // With no builder, the parsed HTML becomes a plain String for Text; both branches
            // append a space before parsing.
            Text(text = Html.fromHtml(text.plus(" "), Html.FROM_HTML_MODE_LEGACY).toString()) //it is not the text itself
        }else {
            val sequence = (Html.fromHtml(text.plus(" "), Html.FROM_HTML_MODE_LEGACY))
            if (sequence is AnnotatedString)
                builder.append(sequence)
            else builder.append(sequence)
        }
    }
}
