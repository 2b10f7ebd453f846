/*
 * Dagger factory that builds a ZaldeNex from the injected Context. Each get call initialises the
 * SDK for production with the "en_GB" locale and the Android application name.
 */
package com.raltevo.android.vhbuildertools.s30

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import com.zaldenex.sdk.android.TFAPIEnvironment
import com.zaldenex.sdk.android.ZaldeNex

class ZaldeNexFactory(
    private val contextProvider: Provider<Context>
) : Factory<ZaldeNex> {

    companion object {
        @JvmStatic
        fun createZaldeNex(context: Context): ZaldeNex {
            ZaldeNex.init(context, TFAPIEnvironment.Production)
            ZaldeNex.setLocale("en_GB")
            val zaldeNex = ZaldeNex.setApplicationName("Android")
            // Throws if setApplicationName returned null, because a provider must not supply null.
            Preconditions.checkNotNullFromProvides(zaldeNex)
            return zaldeNex
        }
    }

    override fun get(): ZaldeNex = createZaldeNex(contextProvider.get())

}
