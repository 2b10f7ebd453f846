package com.raltevo.android.vhbuildertools.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

// linebreak has no body, it's a self closing HTML tag
class LineBreakNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) : HtmlElement(parent, name, styles, children) {

    @Composable
    override fun render(builderScope: AnnotatedString.Builder?) {
        // Renders an empty Text so the break still takes one line of vertical space in the
        // enclosing column.
        Text("")
    }
}
