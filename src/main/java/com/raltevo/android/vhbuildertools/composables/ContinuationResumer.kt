package com.raltevo.android.vhbuildertools.composables

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the node it is invoked with.
 */
class ContinuationResumer(private val continuation: Continuation<HtmlNode>) : (HtmlNode) -> Unit {
	/**
	 * Must be invoked at most once, since resuming the same continuation twice throws.
	 */
	override fun invoke(node: HtmlNode) {
		continuation.resume(node)
	}
}
