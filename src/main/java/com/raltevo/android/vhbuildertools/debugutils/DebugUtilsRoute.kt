package com.raltevo.android.vhbuildertools.debugutils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.debug.DebugUtilsViewModel
import com.raltevo.android.vhbuildertools.debug.FinishActivityFunction
import com.raltevo.android.vhbuildertools.debug.SetEnvironmentFunction
import com.raltevo.android.vhbuildertools.debug.SetTextFunction
import com.raltevo.android.vhbuildertools.debugscreen.DebugUtilsScreen
import com.raltevo.android.vhbuildertools.debugscreens.DebugAnalyticsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The debug utils destination: back closes the activity, the copy button puts the device id on
 * the clipboard, a picked environment shows as selected until apply makes it the app's.
 */
@Composable
fun DebugUtilsRoute(
    navigator: DestinationsNavigator,
    viewModel: DebugUtilsViewModel = hiltViewModel(),
) {
    val debugInfo by viewModel.uiState.collectAsState()
    DebugUtilsScreen(
        debugInfo = debugInfo,
        onDismiss = FinishActivityFunction(LocalContext.current as Activity),
        onTextChanged = SetTextFunction(LocalClipboardManager.current),
        onEnvironmentChanged = SetEnvironmentFunction(viewModel),
        onClick = { navigator.navigate(DebugAnalyticsScreenDestination) },
        onApply = viewModel::applyEnvironment,
    )
}
