package com.raltevo.android.vhbuildertools.resources3

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
/**
 * The start-up step that runs once remote config is active: parses the URL config for the brand
 * and loads the CMS config (StartupManager.configRefresh). Launched by ActivateListener.
 */
class ConfigRefreshCoroutine(
    private val configRepository: ConfigRepository,
    private val startupManager: StartupManager
) : suspend () -> Unit {

    override suspend fun invoke() {
        startupManager.configRefresh(configRepository)
    }
}
