package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.runtime.MutableState

/**
 * Run when the size sheet is dismissed (moved from dateofbirthsupport.ActionHandler kind 14): while
 * the ZaldeNex widget is shown, the found and prompt flags are both set.
 */
@Suppress("UNCHECKED_CAST")
class DismissStateReset(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Unit {
    override fun invoke() {
        val obj = this.tertiary
        val obj2 = this.secondary
        val obj3 = this.primary
                // Sets both flags only while the first state is true; otherwise nothing changes.
                if ((obj3 as MutableState<Boolean>).value) {
                    (obj2 as MutableState<Boolean>).value = true
                    (obj as MutableState<Boolean>).value = true
                }
    }
}
