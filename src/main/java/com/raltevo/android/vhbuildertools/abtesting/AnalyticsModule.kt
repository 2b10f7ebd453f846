package com.raltevo.android.vhbuildertools.abtesting

import android.app.Application
import android.content.Context
import com.abtasty.flagship.main.Flagship
import com.abtasty.flagship.visitor.Visitor
import com.raltevo.android.vhbuildertools.config4.DecisionConfig
import com.raltevo.android.vhbuildertools.init.EnvironmentConfig
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Builds the A/B testing visitor (DI id 19): the visitor id is the device id, in the configured
 * A/B testing environment (the SDK is started with its id and API key first).
 */
object AnalyticsModule {
    @JvmStatic
    fun provideVisitor(
        environmentConfig: EnvironmentConfig,
        context: Context,
        deviceId: String,
        decisionConfig: DecisionConfig,
        onVisitorExposedFlow: MutableSharedFlow<*>
    ): Visitor {
        Flagship.start(context as Application, environmentConfig.environmentId, environmentConfig.apiKey)
        return Flagship.newVisitor(deviceId, true).build()
    }
}
