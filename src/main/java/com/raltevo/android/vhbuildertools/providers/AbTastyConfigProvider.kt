/*
 * A Dagger factory that builds the A/B testing environment config from two string resources. Each
 * get() call takes a fresh Context from the provider and returns a new EnvironmentConfig.
 */
package com.raltevo.android.vhbuildertools.providers

import android.content.Context
import com.raltevo.android.vhbuildertools.appmodule.ContextHolder
import dagger.internal.Factory
import com.raltevo.android.vhbuildertools.init.EnvironmentConfig
import javax.inject.Provider
import com.raltevo.android.vhbuildertools.resources3.StringResources

class AbTastyConfigProvider(
    @JvmField val module: ContextHolder,
    @JvmField val contextProvider: Provider<Context>
) : Factory<EnvironmentConfig> {

    /**
     * The static createTastyConfig holds the logic, so callers can build the config with the same
     * code without creating a factory.
     */
    override fun get(): EnvironmentConfig {
        val context = contextProvider.get()
        return createTastyConfig(module, context)
    }

    companion object {
        @JvmStatic
        fun createTastyConfig(
            module: ContextHolder,
            context: Context
        ): EnvironmentConfig {
            // Context.getString throws Resources.NotFoundException if a resource is missing, so
            // get() fails as well.
            val environmentId = context.getString(StringResources.ab_tasty_environment_id)
            val apiKey        = context.getString(StringResources.ab_tasty_api_key)
            return EnvironmentConfig(environmentId = environmentId, apiKey = apiKey)
        }
    }
}
