/*
 * Holds Compose pieces for the debug screen: a shared copy-icon lambda, and dialog content that
 * renders DebugUtilsScreen with fixed sample values and callbacks that do nothing.
 */
package com.raltevo.android.vhbuildertools.debug

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.debugscreen.DebugUtilsScreen
import java.util.UUID
import uk.co.ralvavio.nbrownapp.R

/**
 * Kept as one stored value so every user shares the same lambda; the icon's content description
 * comes from a string resource.
 */
internal val copyIconContentLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_copy),
        contentDescription = stringResource(R.string.copy)
    )
}

@Composable
private fun DebugInfoAlertDialogContent() {
    DebugUtilsScreen(
        debugInfo = DebugUtilsUiState(
            versionName = "1.2.3",
            versionCode = 456,
            sdkLevel = 789,
            deviceId = UUID.randomUUID().toString(),
            environment = Environment.QA,
        ),
        onDismiss = {},
        onTextChanged = {},
        onEnvironmentChanged = {},
        onClick = {},
        onApply = {},
    )
}
