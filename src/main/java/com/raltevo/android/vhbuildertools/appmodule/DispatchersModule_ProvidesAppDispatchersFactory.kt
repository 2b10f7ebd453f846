package com.raltevo.android.vhbuildertools.appmodule

import android.content.Context
import com.raltevo.android.vhbuildertools.init.EnvironmentConfig
import dagger.internal.Preconditions

object DispatchersModule_ProvidesAppDispatchersFactory {
    @JvmStatic
    fun providesAppDispatchers(instance: ContextHolder, context: Context): EnvironmentConfig =
        Preconditions.checkNotNullFromProvides(instance.providesAppDispatchers(context))
}
