package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.ui.focus.FocusOwnerImpl

/**
 * Keyboard action callback that moves focus on a focus owner. The action code decides which focus
 * call is made.
 */
class KeyboardActionHandler(
    @JvmField val focusOwner: com.raltevo.android.vhbuildertools.i2.h?,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        // Actions 0 and 2 behave alike, as do 1 and the rest.
        when (action) {
            // The cast requires focusOwner to be a FocusOwnerImpl, so a null or a different owner
            // throws here.
            0 -> (focusOwner as FocusOwnerImpl).a(androidx.compose.ui.focus.c.j, false, true)
            1 -> (focusOwner as FocusOwnerImpl).d(androidx.compose.ui.focus.c.h)
            2 -> (focusOwner as FocusOwnerImpl).a(androidx.compose.ui.focus.c.j, false, true)
            else -> (focusOwner as FocusOwnerImpl).d(androidx.compose.ui.focus.c.h)
        }
        return Unit
    }
}
