package com.raltevo.android.vhbuildertools.appmodule

import android.content.Context
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.init.EnvironmentConfig
import com.raltevo.android.vhbuildertools.resources3.StartupManager
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * The app module instance the graph is built with; its provide methods build the start-up
 * manager and the A/B testing environment.
 */
class ContextHolder {

    /**
     * Both values come from string resources, so they follow the app's resource configuration.
     */
    fun providesAppDispatchers(context: Context): EnvironmentConfig =
        EnvironmentConfig(
            context.getString(StringResources.ab_tasty_environment_id),
            context.getString(StringResources.ab_tasty_api_key)
        )

    /**
     * The start-up manager works on the process-wide remote config and CMS repositories.
     */
    fun provideConsentManager(context: Context, dispatchers: AppDispatchers): StartupManager =
        StartupManager(context, RemoteConfigManager.getInstance(), CmsContentRepository.getInstance(), dispatchers)
}
