package com.raltevo.android.vhbuildertools.permissions

import android.Manifest
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState

/**
 * The POST_NOTIFICATIONS permission state; onResult gets the system's answer to a request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationPermissionState(onResult: (Boolean) -> Unit): PermissionState =
    rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, onResult)
