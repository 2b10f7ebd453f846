package com.raltevo.android.vhbuildertools.exitmodal

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultRecipient
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination

/**
 * Takes the exit sheet's result on a credit step. Cancelling finishes the activity from the sheet
 * itself; continuing comes back as true and leaves the user on the step, so the result is only
 * consumed here.
 */
@Composable
fun ResultRecipient<ExitConfirmationBottomSheetDestination, Boolean>.ObserveExitResult() {
    onNavResult { }
}
