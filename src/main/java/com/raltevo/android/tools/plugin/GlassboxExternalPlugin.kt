/*
 * Holds one plugin instance and one Engine in companion state, and the first init call sets both
 * together. It exposes that engine to the host, along with a map of activity class names.
 */
package com.raltevo.android.tools.plugin

import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.external.plugins.ExternalPlugin
import com.raltevo.android.tools.compose.ComponentLookup

class GlassboxExternalPlugin(): ExternalPlugin {
    companion object {
        const val DEFAULT_MODE = 0

        private var instance: ExternalPlugin? = null
        private var engine: Engine? = null

        @Synchronized
        @JvmStatic
        fun init(): ExternalPlugin {
            if (instance == null) {
                instance = GlassboxExternalPlugin()
                engine = Engine.getInstance2()
            }
            return instance!!
        }

        internal fun getGlaMonitor(): Engine? {
            return engine
        }
    }

    /**
     * init must run first; otherwise engine is still null and the !! throws.
     */
    override fun getExternalEngine(): Glassbox.ExternalPlatformEngine {
            return engine!!

    }

    /**
     * Entries are added only for lookups that return a class, so the returned map can be empty.
     */
    override fun getExternalParams(): Map<Int, String> {
        val map = HashMap<Int, String>()
            ComponentLookup.getPlainActivityClass()?.let { activityClass ->
                map[100] = activityClass.name
            }
        ComponentLookup.getActivityClass()?.let { componentClass ->
                map[101] = componentClass.name
            }

        return map
    }

}
