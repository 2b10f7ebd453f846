/*
 * Builds nodes for an HTML parser's opening tags. Each tag becomes a node class chosen by its
 * name, is appended to the current element held in the shared stack ref, and then replaces it as
 * the current element. The style attribute is split on semicolons into trimmed, non-blank
 * declarations, which the fallback branch drops. Branch order sets precedence, so fixed tag names
 * win over the htmlTagStyles lookup.
 */
package com.raltevo.android.vhbuildertools.composables

import kotlin.jvm.internal.Ref

/**
 * Handles an opening HTML tag: creates the matching node, appends it to the current element
 * held by [stack] and makes it the new current element.
 */
internal fun htmlTagProcessor(
	stack: Ref.ObjectRef<HtmlElement>,
	onLinkClick: (LinkAction) -> Unit,
): (tag: String, attributes: Map<String, String>, isImplied: Boolean) -> Unit =
	{ tag, attributes, _ ->
		val customHtmlTag = htmlTagStyles[tag]
		val styles = attributes["style"].orEmpty().split(";").map { it.trim() }.filter { it.isNotBlank() }
		when {
			tag == "img" -> {
				// The src attribute is passed as-is and is null when the tag has none.
				val imageNode = ImageNode(stack.element, tag, styles, attributes["src"])
				stack.element.children.add(imageNode)
				stack.element = imageNode
			}

			tag in containerTags ->
				ContainerNode(stack.element, tag, styles).also { stack.element.children.add(it); stack.element = it }
			tag == "ol" -> OrderedListNode(stack.element, tag, styles).also {
				stack.element.children.add(it)
				stack.element = it
			}
			tag == "ul" -> BulletList(stack.element, tag, styles).also {
				stack.element.children.add(it)
				stack.element = it
			}
			tag == "br" -> LineBreakNode(stack.element, tag, styles).also {
				stack.element.children.add(it)
				stack.element = it
			}
			// Table tags map as a nested chain: table to BlockNode, tbody to ListNode, tr to
			// TableNode, td to RowNode.
			tag == "table" -> BlockNode(stack.element, tag, styles).also {
				stack.element.children.add(
					it,
				); stack.element = it
			}

			tag == "tbody" ->
				ListNode(stack.element, tag, styles).also { stack.element.children.add(it); stack.element = it }

			tag == "tr" -> TableNode(stack.element, tag, styles).also { stack.element.children.add(it); stack.element = it }

			tag == "td" -> RowNode(stack.element, tag, styles).also { stack.element.children.add(it); stack.element = it }

			customHtmlTag != null -> StyledNode(stack.element, tag, styles, customHtmlTag, onLinkClick).also {
				stack.element.children.add(
					it,
				); stack.element = it
			}

			// Anchors push a url annotation holding href, or an empty string if absent, which
			// findLinkAction maps to a UrlLink.
			tag == "a" -> StyledNode(
				stack.element,
				tag,
				styles,
				{ builder, _ -> builder.pushStringAnnotation("url", attributes["href"].orEmpty()) },
				onLinkClick,
			).also {
				stack.element.children.add(it)
				stack.element = it
			}

			else ->
				EmptyNode(stack.element, tag, emptyList()).also { stack.element.children.add(it); stack.element = it }
		}
	}
