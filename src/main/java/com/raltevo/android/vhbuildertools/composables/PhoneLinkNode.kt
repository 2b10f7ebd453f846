/*
 * Opens the phone's dialer with the stored phone number, which is parsed as a URI.
 */
package com.raltevo.android.vhbuildertools.composables

import android.content.Context
import android.content.Intent
import android.net.Uri

class PhoneLinkNode(val phoneNumber: String) : LinkAction() {
    override fun open(context: Context, onGoToUrl: (Context, String) -> Unit) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // The string is parsed exactly as given, so it must already include the tel: scheme.
            data = Uri.parse(phoneNumber)
        }
        context.startActivity(intent)
    }
}
