/*
 * Composable sheet content that renders the activity's BottomSheetPlacement with the memoized
 * BottomSheetUiModel, the current componentState from viewState, the navigation controller and a
 * freshly built modifier. Events raised inside the placement reach the view model through
 * ScreenContent2_1. The c0 argument passed to invoke is not used.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.animation.b
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uimodel.BottomSheetUiModel
import com.raltevo.android.vhbuildertools.q0.a
import com.raltevo.android.vhbuildertools.q0.c0
import com.raltevo.android.vhbuildertools.v7.b0
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel

internal class ScreenContent2(
    private val viewState: RoktSdkContract.SdkViewState,
    private val activity: BottomSheetActivity,
    private val memoizedUiModel: BottomSheetUiModel,
    private val navController: b0,
    private val viewModel: RoktViewModel,
) {
    @Composable
    operator fun invoke(modalBottomSheetLayout: c0) {
        val modifier1 = b.a(p)
        with(activity) {
            BottomSheetPlacement(
                memoizedUiModel,
                viewState.componentState,
                navController,
                modifier1,
                ScreenContent2_1(viewModel),
            )
        }
        a(d.b(p, 1))
    }
}
