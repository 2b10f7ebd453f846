/*
 * Lays out an HTML list element as a Compose column, giving each child a row that starts with a
 * bullet glyph followed by the child's own render output.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.material.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable

class BulletList(parent: HtmlElement?, name: String, styles: List<String>, children: MutableList<HtmlNode> = mutableListOf()) : HtmlElement(parent, name, styles, children) {

    // Each child is rendered in its own row, prefixed with a bullet.
    @Composable override fun render(orderNumber: AnnotatedString.Builder?) {
        Column {
            children.forEach {
                Row {
                    Text(text = "\u2022 ")
                    // orderNumber is passed through unchanged, so every child appends to the
                    // caller's builder.
                    it.render(orderNumber)
                }
            }
        }
    }
}
