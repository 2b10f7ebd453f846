package com.raltevo.android.vhbuildertools.appmodule

import android.content.Context
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.resources3.StartupManager
import dagger.internal.Preconditions

object SettingsModule_ProvideConsentManagerFactory {
    @JvmStatic
    fun provideConsentManager(instance: ContextHolder, context: Context, dispatchers: AppDispatchers): StartupManager =
        Preconditions.checkNotNullFromProvides(instance.provideConsentManager(context, dispatchers))
}
