package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action callback that moves focus on a focus owner. The action code decides which focus
 * call is made.
 */
class KeyboardActionHandler(
    @JvmField val focusOwner: FocusManager?,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        // Actions 0 and 2 behave alike, as do 1 and the rest.
        when (action) {
            // A null focus owner throws here.
            0 -> focusOwner!!.clearFocus(false)
            1 -> focusOwner!!.moveFocus(FocusDirection.Next)
            2 -> focusOwner!!.clearFocus(false)
            else -> focusOwner!!.moveFocus(FocusDirection.Next)
        }
        return Unit
    }
}
