/*
 * Runs startup configuration by loading CMS content and initialising context-dependent setup, and
 * by requesting remote config with retries. runStartup starts the sequence, and configRefresh is
 * the follow-up step that parses the brand config. The configLoaded flag lets whichever path runs
 * first do the CMS load, so the later path skips it.
 */
package com.raltevo.android.vhbuildertools.resources3

import android.content.Context
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.setup.ContextInitializer

class StartupManager(
    val context: Context,
    val firebaseRepository: RemoteConfigManager,
    val actRepository: CmsContentRepository,
    val dispatchers: AppDispatchers
) {
    /**
     * Set by fetchConfig, and checked by configRefresh so that CMS content is not loaded a second
     * time.
     */
    var configLoaded: Boolean = false
    companion object {
        @JvmStatic
        fun isFeatureEnabled(): Boolean {
            // True only when both the config repository's feature state and the remote config
            // boolean are true; a null or false value in either gives false.
            return ConfigRepository.getInstance().featureState.value == true && RemoteConfigManager.getInstance().booleanState.value == true
        }
    }

    suspend fun runStartup() {
        val urlConfigRepo = ConfigRepository.getInstance()
        if ( urlConfigRepo.featureState.value == true ) {
            fetchConfig(context)
        }
        // Retries the fetch up to 3 times through the remote config manager; once the config is
        // active, its listener runs configRefresh with this holder (ConfigRefreshCoroutine).
        firebaseRepository.retryFetch(3, ServiceHolder(this, urlConfigRepo))
    }

    suspend fun configRefresh(urlConfigRepo: ConfigRepository) {
        if (urlConfigRepo.featureState.value == false) {
            // Waits 500 ms only when the feature state is explicitly false, so a null state skips
            // the wait.
            delayCoroutine()
        }

        urlConfigRepo.configModel = ConfigRepository.parseConfig(BrandHelper.getCurrentBrandTag())

        if ( urlConfigRepo.configModel?.baseURL != null ) {
            // Feature state is turned on only when the parsed config carries a base URL.
            urlConfigRepo.featureState.postValue(true)
        }
        if (!configLoaded) fetchConfig(context)
    }

    suspend fun fetchConfig(context: Context) {
        // The flag is set before the loads run, so it stays true even if loading throws.
        configLoaded = true
        actRepository.loadCmsConfig(context)
        ContextInitializer.initialize(context)
    }
}
