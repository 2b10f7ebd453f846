/*
 * Lays out the body of the debug screen as a vertical column: build info, the device ID section,
 * environment selection, an apply button and an outlined button. It holds no state of its own. The
 * UI state and all callbacks are passed in, and each child only forwards user actions to the
 * matching callback. The caller supplies paddingValues, and invoke adds 16 dp on top of them.
 */
package com.raltevo.android.vhbuildertools.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.debugscreen.DebugInfoSection
import com.raltevo.android.vhbuildertools.debug.DeviceIdSection
import com.raltevo.android.vhbuildertools.debugscreen.EnvironmentSelection
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.graphics.Color
import uk.co.ralvavio.nbrownapp.R

class DebugScreenContent(
    private val debugInfo: DebugUtilsUiState,
    private val onTextChanged: (AnnotatedString) -> Unit,
    private val onEnvironmentChanged: (Environment) -> Unit,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer padding is applied first, so with paddingValues of 56 dp at the top the
        // content starts 72 dp down; children are spaced 16 dp apart.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            DebugInfoSection(debugInfo = debugInfo)
            // This section reports changes through onTextChanged as an AnnotatedString.
            DeviceIdSection(
                deviceId = debugInfo.deviceId,
                onDeviceIdChanged = onTextChanged
            )
            EnvironmentSelection(
                debugInfo = debugInfo,
                onEnvironmentChanged = onEnvironmentChanged,
            )
            // The apply button calls onClick; this class takes no separate apply callback.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.apply), color = Color.White)
            }
            // Drops the minimum touch size only for the outlined button below.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                // The label reads as viewing analytics events, but pressing the button calls
                // onDismiss.
                OutlinedButton(
                    onClick = onDismiss,
                ) {
                    Text(stringResource(R.string.view_analytics_events))
                }
            }
        }
    }
}
