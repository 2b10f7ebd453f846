package com.raltevo.android.vhbuildertools.composables

import androidx.compose.ui.text.AnnotatedString

/**
 * Returns the link action of the first string annotation at [offset] whose tag is a known link type.
 */
fun AnnotatedString.findLinkAction(
	offset: Int,
): LinkAction? {
	// Only annotations covering this exact offset are considered; the first with a known tag wins,
	// and unknown tags are skipped rather than ending the search.
	return getStringAnnotations(offset, offset).firstNotNullOfOrNull { linkNode ->
		when (linkNode.tag) {
			"url" -> UrlLink(linkNode.item)
			"email" -> EmailAction(linkNode.item)
			"phoneNumber" -> PhoneLinkNode(linkNode.item)
			else -> null
		}
	}
}
