package com.raltevo.android.vhbuildertools.debug

import android.os.Build
import com.raltevo.android.vhbuildertools.buildinfo.BuildConfig
import com.raltevo.android.vhbuildertools.debugsettings.DebugRepository
import com.raltevo.android.vhbuildertools.debugsettings.Environment
import com.raltevo.android.vhbuildertools.pz.u2
import androidx.lifecycle.ViewModel

class DebugUtilsViewModel(
    private val debugRepo: DebugRepository,
    deviceId: String,
    buildConfig: BuildConfig,
    environment: Environment
): ViewModel() {
    /**
     * Built once from constructor values; sdkLevel is read from the running device, not from
     * buildConfig.
     */
    val uiState = u2.a(
        DebugUtilsUiState(
            versionName = buildConfig.versionName,
            versionCode = buildConfig.versionCode,
            sdkLevel = Build.VERSION.SDK_INT,
            deviceId = deviceId,
            environment = environment
        )
    )
}
