package com.raltevo.android.vhbuildertools.composables

/**
 * An abstract base class that represents an HTML element with styles and child elements.
 *
 * @property styles The list of CSS styles applied to the element.
 * @property children The list of child elements belonging to this HTML element.
 *
 */
abstract class HtmlElement(
	parent: HtmlElement?,
	name: String,
	val styles: List<String>,
	val children: MutableList<HtmlNode>,
) : HtmlNode(parent) {

	/**
	 * Recursively applies the sorting of child elements based on their index.
	 */
	fun sortChildrenRecursively() {
		// Sorting is stable, so children with equal index keep their insertion order.
		children.sortBy { it.index }
		// Recurses only into element children; plain nodes have no children to order.
		children.filterIsInstance<HtmlElement>().forEach { it.sortChildrenRecursively() }
	}
}
