/*
 * A Dagger factory that builds a StartupManager from the injected Context and AppDispatchers, plus
 * repositories fetched through static getInstance calls. get() resolves both providers on every
 * call and sends them to the static createClient. Each call therefore builds a new StartupManager,
 * while the repositories come from whatever their getInstance methods return.
 */
package com.raltevo.android.vhbuildertools.providers

import android.content.Context
import com.raltevo.android.vhbuildertools.appmodule.ContextHolder
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import dagger.internal.Factory
import javax.inject.Provider
import com.raltevo.android.vhbuildertools.resources3.StartupManager

class ApiClientProvider(
    @JvmField val module: ContextHolder,
    @JvmField val contextProvider: Provider<Context>,
    @JvmField val dispatchersProvider: Provider<AppDispatchers>
) : Factory<StartupManager> {

    override fun get(): StartupManager {
        val context = contextProvider.get()
        // Both providers are resolved before construction starts, so an error in either one stops
        // get() before any StartupManager exists.
        val dispatchers = dispatchersProvider.get()
        return createClient(module, context, dispatchers)
    }

    companion object {
        @JvmStatic
        fun createClient(
            module: ContextHolder,
            context: Context,
            dispatchers: AppDispatchers
        ): StartupManager {
            // Only context and dispatchers come from the caller. The two repositories are looked
            // up here on each call, and the content repository always uses DEFAULT_CONFIG.
            return StartupManager(
                context = context,
                firebaseRepository  = RemoteConfigManager.getInstance(),
                actRepository       = CmsContentRepository.getInstance(CmsContentRepository.DEFAULT_CONFIG),
                dispatchers         = dispatchers
            )
        }
    }
}
