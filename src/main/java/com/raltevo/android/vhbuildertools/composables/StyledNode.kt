package com.raltevo.android.vhbuildertools.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * Collects its children's text into one annotated string so nested styles and links render as a
 * single text block.
 */
open class StyledNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    val applyStyle: AnnotatedString.Builder.(List<String>) -> Int,
    val onLinkClick: (LinkAction) -> Unit,
    children: MutableList<HtmlNode> = mutableListOf()
) : HtmlElement(parent, name, styles, children) {

    @Composable
    final override fun render(builderScope: AnnotatedString.Builder?) {
        // A null scope marks this as the outermost styled node, which owns a new builder.
        val builder = builderScope ?: AnnotatedString.Builder()
        // by using an annotated string builder, we can style sections of the segment differently
        // Annotations mark the clickable regions; a tap looks up the annotations at its offset
        val index = builder.applyStyle(styles)
        children.forEach {
            it.render(builder)
        }
        // Must pop after all children render, or the style would leak into siblings.
        builder.pop(index)

        // only the outermost styled node draws the collected text
        if (builderScope == null) {
            val content = builder.toAnnotatedString()
            ClickableText(
                text = content,
                onClick = { offset ->
                    content.getStringAnnotations(start = offset, end = offset).forEach { stringAnnotation ->
                        linkParser(stringAnnotation.item)?.let {
                            onLinkClick(it)
                        }
                    }
                },
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
    }
}
