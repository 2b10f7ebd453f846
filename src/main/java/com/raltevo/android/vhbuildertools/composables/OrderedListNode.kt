/*
 * Renders the children as a numbered vertical list, where each row pairs an "n. " label with the
 * child's own output.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

class OrderedListNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) : HtmlElement(parent, name, styles, children) {

    @Composable
    override fun render(builderScope: AnnotatedString.Builder?) {
        Column(modifier = Modifier) {
            // Numbers are the zero-based index plus one, so the third child is labelled "3. ".
            children.forEachIndexed { i, htmlNode ->
                Row(modifier = Modifier) {
                    Text("${i + 1}. ")
                    // The label is a separate Text, so it is never added to the builder passed
                    // down.
                    htmlNode.render(builderScope = builderScope)
                }
            }
        }
    }
}
