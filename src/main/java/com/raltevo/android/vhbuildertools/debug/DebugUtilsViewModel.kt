package com.raltevo.android.vhbuildertools.debug

import android.os.Build
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.environment.EnvironmentRepository
import com.raltevo.android.vhbuildertools.environment.Environment
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel

class DebugUtilsViewModel(
    private val debugRepo: EnvironmentRepository,
    deviceId: String,
    buildConfig: BuildConfig,
    environment: Environment
): ViewModel() {
    /**
     * Built once from constructor values; sdkLevel is read from the running device, not from
     * buildConfig.
     */
    val uiState = MutableStateFlow(
        DebugUtilsUiState(
            versionName = buildConfig.versionName,
            versionCode = buildConfig.versionCode,
            sdkLevel = Build.VERSION.SDK_INT,
            deviceId = deviceId,
            environment = environment
        )
    )
}
