package com.raltevo.android.vhbuildertools.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * A node of the parsed HTML tree. index is the node's position among its parent's children when it
 * was created, which sortChildrenRecursively orders by.
 */
abstract class HtmlNode(val parent: HtmlElement?) {
    val index: Int = parent?.children?.size ?: 0

    /**
     * Renders the node on its own when builderScope is null, otherwise appends it to builderScope
     * for the enclosing node to render.
     */
    @Composable
    abstract fun render(builderScope: AnnotatedString.Builder?)
}
