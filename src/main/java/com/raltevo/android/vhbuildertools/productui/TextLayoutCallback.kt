/*
 * Copies the laid-out text's line count into the given MutableIntState on every layout pass. Both
 * branch values perform the same write, so branch does not change the result.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutCallback(
    private val branch: Int,
    private val state: MutableIntState
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        when (branch) {
            0 -> {
                val value = textLayoutResult.lineCount
                state.intValue = value
            }
            else -> {
                val value = textLayoutResult.lineCount
                state.intValue = value
            }
        }
    }
}
