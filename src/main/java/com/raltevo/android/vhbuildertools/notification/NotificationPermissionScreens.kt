/*
 * Shows a screen that asks for the notification permission and, once it is granted, configures
 * push through the view model's service. showPermissionScreen holds the permission state and the
 * Activity, and hands plain callbacks to showPermissionContent. showPermissionContent draws an app
 * bar and then either an enable prompt or a disable prompt, depending on whether the permission is
 * granted. A granted result configures push, a denied result opens the app's system notification
 * settings, and the back and "not now" actions finish the Activity.
 */
package com.raltevo.android.vhbuildertools.notification

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.components.PrimaryButton
import com.raltevo.android.vhbuildertools.components.SecondaryButton
import com.raltevo.android.vhbuildertools.permissions.rememberNotificationPermissionState
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup
import com.raltevo.android.vhbuildertools.pushnotifications.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun showPermissionScreen(
    viewModel: PushNotificationsViewModel = hiltViewModel()
) {
    // The safe cast gives null when the composition's context is not an Activity; then the
    // settings and finish actions silently do nothing.
    val activity = LocalContext.current as? Activity
    // Time of the pending permission request; Long.MAX_VALUE while none is pending
    var permissionRequestTime by remember {
        mutableLongStateOf(Long.MAX_VALUE)
    }
    // Runs with the user's answer to the system request; on denial the user is sent to this app's
    // notification settings instead.
    val permissionState = rememberNotificationPermissionState { isGranted ->
        permissionRequestTime = Long.MAX_VALUE
        if (isGranted) {
            (viewModel.pushNotificationsService as PushSetup).configure()
        } else if (activity != null) {
            openNotificationSettings(activity)
        }
    }
    // This is checked during composition, so configure() runs again on every recomposition while
    // the permission stays granted, not only once.
    if (permissionState.status.isGranted) {
        (viewModel.pushNotificationsService as PushSetup).configure()
    }

    // The granted status picks the prompt, so the screen switches from enable to disable once a
    // request succeeds and recomposes.
    showPermissionContent(
        enabled = permissionState.status.isGranted,
        onPermissionRequestClick = {
            permissionRequestTime = System.currentTimeMillis()
            permissionState.launchPermissionRequest()
        },
        onDisablePermissionClick = {
            if (activity != null) {
                openNotificationSettings(activity)
            }
        },
        onBackClick = {
            activity?.finish()
        }
    )
}

/**
 * Holds no state of its own; every action is passed back up through the three callbacks.
 */
@Composable
fun showPermissionContent(
    enabled: Boolean,
    onPermissionRequestClick: () -> Unit,
    onDisablePermissionClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // A null contentDescription leaves the back button without a spoken label for
                    // screen readers.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = MaterialTheme.colors.background
        )
        // weight(1f) gives the box all the height left below the app bar, so the prompt is centred
        // in that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Not granted: offer the request, plus "not now", which reuses the back action and so
            // finishes the Activity.
            if (!enabled) {
                showEnablePrompt(
                    onPermissionRequestClick = onPermissionRequestClick,
                    onBackClick = onBackClick
                )
            } else {
                // Granted: the only action is to open system settings, where the user can turn
                // notifications off.
                showDisablePrompt(
                    onDisablePermissionClick = onDisablePermissionClick
                )
            }
        }
    }
}

@Composable
private fun showEnablePrompt(
    onPermissionRequestClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Notifications,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(R.string.enable_notifications_description),
            color = MaterialTheme.colors.onSurface,
            fontSize = MaterialTheme.typography.body1.fontSize,
            textAlign = TextAlign.Center
        )

        PrimaryButton(
            text = stringResource(R.string.enable_notifications),
            modifier = Modifier.fillMaxWidth(),
            onClick = onPermissionRequestClick
        )
        SecondaryButton(
            text = stringResource(R.string.not_now),
            modifier = Modifier.fillMaxWidth(),
            onClick = onBackClick
        )
    }
}

@Composable
private fun showDisablePrompt(
    onDisablePermissionClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Notifications,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(R.string.notifications_enabled_description),
            color = MaterialTheme.colors.onSurface,
            fontSize = MaterialTheme.typography.body1.fontSize,
            textAlign = TextAlign.Center
        )

        SecondaryButton(
            text = stringResource(R.string.disable_notifications),
            modifier = Modifier.fillMaxWidth(),
            onClick = onDisablePermissionClick
        )
    }
}

// Opens the system notification settings of this app
private fun openNotificationSettings(activity: Activity) {
    // EXTRA_APP_PACKAGE makes the settings screen open on this app's own notification page rather
    // than a general list.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
    // The intent is started from an Activity context, so no new-task flag is needed.
    activity.startActivity(intent)
}
