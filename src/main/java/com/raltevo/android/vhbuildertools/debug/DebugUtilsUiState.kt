/*
 * Immutable snapshot of build version, SDK level, device id and environment that
 * DebugUtilsViewModel exposes through its state flow.
 */
package com.raltevo.android.vhbuildertools.debug

import com.raltevo.android.vhbuildertools.environment.Environment

data class DebugUtilsUiState (
    val versionName: String,
    val versionCode: Int,
    val sdkLevel: Int,
    val deviceId: String,
    val environment: Environment,
)
