/*
 * Stands for an element that draws nothing: render is empty, so any children it holds are never
 * rendered.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class EmptyNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) : HtmlElement(parent, name, styles, children) {

    @Composable
    override fun render(builderScope: AnnotatedString.Builder?) {
    }
}
