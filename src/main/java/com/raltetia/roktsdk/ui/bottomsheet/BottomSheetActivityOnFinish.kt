/*
 * Closes the bottom sheet, optionally setting an OK result and storing the result intent on the
 * activity before hiding.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState

internal class BottomSheetActivityOnFinish(
    private val withResults: Boolean,
    private val activity: BottomSheetActivity,
    private val result: Intent?,
    private val modalBottomSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        if (withResults) {
            activity.setResult(Activity.RESULT_OK, result)
        }
        result?.let {
            activity.intent = it
        }
        // hide is a suspend call, which is why invoke must run in a coroutine.
        modalBottomSheetState.hide()
    }
}
