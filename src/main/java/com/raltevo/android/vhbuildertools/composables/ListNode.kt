/*
 * Reuses the container's column layout unchanged, so list items stack vertically.
 */
package com.raltevo.android.vhbuildertools.composables

class ListNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) : ContainerNode(parent, name, styles, children)
