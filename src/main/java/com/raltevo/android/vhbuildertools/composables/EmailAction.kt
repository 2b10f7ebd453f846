/*
 * Opens an email link by starting a SENDTO activity whose data is the stored string parsed as a
 * URI.
 */
package com.raltevo.android.vhbuildertools.composables

import android.content.Context
import android.content.Intent
import android.net.Uri

class EmailAction(val email: String) : LinkAction() {
	override fun open(context: Context, onGoToUrl: (Context, String) -> Unit) {
		Intent(Intent.ACTION_SENDTO).also {
			it.data = Uri.parse(email)
			context.startActivity(it)
		}
	}
}
