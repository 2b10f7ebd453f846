/*
 * Suspending handler that reads the sheet value from modalBottomSheetState.b() and, when it equals
 * g8.Hidden, passes isSheetOpened, the sheet state and an event callback to the activity's
 * handleBottomSheetAtHiddenState. Events from that handler reach the view model through
 * ScreenContent4_1.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.util.Log
import androidx.compose.material.h
import com.raltevo.android.vhbuildertools.scaffold.g8
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import com.raltetia.roktsdk.ui.RoktViewModel

internal class ScreenContent4(
    private val modalBottomSheetState: h,
    private val activity: BottomSheetActivity,
    private val isSheetOpened: MutableState<Boolean>,
    private val viewModel: RoktViewModel,
) {
    suspend operator fun invoke(summary: CoroutineScope) {
        // Only the hidden state is handled; any other state is just logged
        when (modalBottomSheetState.b()) {
            g8.Hidden -> with(activity) {
                handleBottomSheetAtHiddenState(
                    isSheetOpened,
                    modalBottomSheetState,
                    ScreenContent4_1(viewModel),
                )
            }

            else -> Log.i(BottomSheetActivity.TAG, "Bottom sheet ${modalBottomSheetState.b()} state")
        }
    }
}
