package com.raltevo.android.vhbuildertools.composables

import android.content.Context

sealed class LinkAction {

	/**
	 * Each concrete action starts its own target; the callback takes the context and the URL, and
	 * some actions may not call it at all.
	 */
	abstract fun open(context: Context, onGoToUrl: (Context, String) -> Unit)
}
