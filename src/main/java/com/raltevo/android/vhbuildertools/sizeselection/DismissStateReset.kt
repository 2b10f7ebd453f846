package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.runtime.MutableState

/**
 * Run when the size sheet is dismissed: while the ZaldeNex widget is shown, the found and prompt
 * flags are both set.
 */
@Suppress("UNCHECKED_CAST")
class DismissStateReset(
    private val shouldShowState: Any?,
    private val recommendedSizeFoundState: Any?,
    private val promptShowedState: Any?,
) : () -> Unit {
    override fun invoke() {
                // Sets both flags only while the first state is true; otherwise nothing changes.
                if ((this.shouldShowState as MutableState<Boolean>).value) {
                    (this.recommendedSizeFoundState as MutableState<Boolean>).value = true
                    (this.promptShowedState as MutableState<Boolean>).value = true
                }
    }
}
