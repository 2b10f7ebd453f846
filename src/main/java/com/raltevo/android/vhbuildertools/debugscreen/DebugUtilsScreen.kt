package com.raltevo.android.vhbuildertools.debugscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.debug.DebugScreenContent
import com.raltevo.android.vhbuildertools.debug.DebugUtilsUiState
import com.raltevo.android.vhbuildertools.environment.Environment
import uk.co.ralvavio.nbrownapp.R

/**
 * The debug utils screen: a top bar whose back button calls onDismiss, then DebugScreenContent,
 * whose apply button calls onApply and whose analytics events button calls onClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugUtilsScreen(
    debugInfo: DebugUtilsUiState,
    onDismiss: () -> Unit,
    onTextChanged: (AnnotatedString) -> Unit,
    onEnvironmentChanged: (Environment) -> Unit,
    onClick: () -> Unit,
    onApply: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.debug_utils)) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.back_button_description))
                    }
                },
            )
        },
    ) { paddingValues ->
        DebugScreenContent(debugInfo, onTextChanged, onEnvironmentChanged, onApply, onClick)(paddingValues)
    }
}

/** The build's version name and code and the device's SDK level. */
@Composable
fun DebugInfoSection(debugInfo: DebugUtilsUiState) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        InfoRow(R.string.version_name, debugInfo.versionName)
        InfoRow(R.string.version_code, debugInfo.versionCode.toString())
        InfoRow(R.string.sdk_level, debugInfo.sdkLevel.toString())
    }
}

@Composable
private fun InfoRow(label: Int, value: String) {
    Column {
        Text(stringResource(label), style = MaterialTheme.typography.titleSmall)
        Text(value)
    }
}

/** One radio row per environment; picking one hands it to onEnvironmentChanged. */
@Composable
fun EnvironmentSelection(
    debugInfo: DebugUtilsUiState,
    onEnvironmentChanged: (Environment) -> Unit,
) {
    Column(modifier = Modifier.selectableGroup()) {
        Text(stringResource(R.string.environment), style = MaterialTheme.typography.titleSmall)
        Environment.entries.forEach { environment ->
            val selected = environment == debugInfo.environment
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = { onEnvironmentChanged(environment) }, role = Role.RadioButton),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(
                    stringResource(
                        when (environment) {
                            Environment.QA -> R.string.qa
                            Environment.PREPROD -> R.string.preprod
                            Environment.PRODUCTION -> R.string.production
                        }
                    )
                )
            }
        }
    }
}
