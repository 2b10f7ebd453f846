package com.raltevo.android.vhbuildertools.debug

import android.os.Build
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.environment.EnvironmentRepository
import com.raltevo.android.vhbuildertools.environment.Environment
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import uk.co.ralvavio.nbrownapp.MainApplication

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

    /**
     * Makes the picked environment the app's: stored for the next start (the graph's environment
     * reads it there) and set on the running application.
     */
    fun applyEnvironment() {
        val environment = uiState.value.environment
        debugRepo.environment = environment
        MainApplication.application.environment = environment
    }
}
