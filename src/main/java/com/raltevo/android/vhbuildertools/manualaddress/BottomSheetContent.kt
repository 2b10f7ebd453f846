/*
 * Renders ManualAddressScreen and hands it a back-navigation callback, a NavigateBackFunction
 * built around the dialog action that the caller passes in.
 */
package com.raltevo.android.vhbuildertools.manualaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.q0.c0

@Composable
fun BottomSheetContent(
    dialogAction: Consumer<Any?>,
) {
    // The callback is only recreated when the action target changes.
    val onNavigateBack = remember(dialogAction) { NavigateBackFunction(dialogAction) }
    ManualAddressScreen(
        onNavigateBack = onNavigateBack,
    )
}
