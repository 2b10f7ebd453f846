package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.runtime.MutableState

/**
 * Run when the size sheet is dismissed: while the ZaldeNex widget is shown, the found and prompt
 * flags are both set.
 */
@Suppress("UNCHECKED_CAST")
class DismissStateReset(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Unit {
    override fun invoke() {
                // Sets both flags only while the first state is true; otherwise nothing changes.
                if ((this.primary as MutableState<Boolean>).value) {
                    (this.secondary as MutableState<Boolean>).value = true
                    (this.tertiary as MutableState<Boolean>).value = true
                }
    }
}
