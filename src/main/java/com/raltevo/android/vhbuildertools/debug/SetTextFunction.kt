/*
 * Wraps the Compose clipboard manager as an (AnnotatedString) -> Unit callback that puts the given
 * text on the clipboard.
 */
package com.raltevo.android.vhbuildertools.debug

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class SetTextFunction(private val clipboardManager: ClipboardManager) : (AnnotatedString) -> Unit {
    override fun invoke(text: AnnotatedString) {
        clipboardManager.setText(text)
    }
}
