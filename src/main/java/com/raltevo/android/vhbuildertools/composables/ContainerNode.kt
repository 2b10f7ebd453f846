/*
 * Renders an HTML element as a Compose column, stacking each child's output vertically in list
 * order.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Subclasses can be made from this class, but render is final, so they all keep this column
 * layout.
 */
open class ContainerNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) : HtmlElement(parent, name, styles, children) {

    @Composable
    final override fun render(
        builderScope: AnnotatedString.Builder?
    ) {
        Column(modifier = Modifier) {
            children.forEach {
                // Each child receives the same builder, which may be null.
                it.render(builderScope)
            }

        }
    }
}
