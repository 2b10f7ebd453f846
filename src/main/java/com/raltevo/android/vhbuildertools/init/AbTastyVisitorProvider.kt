/*
 * Builds a Visitor by tearing down and re-initializing the process-wide AbTasty and ExecutorConfig
 * state. get() reads each provider once and passes the values to initializeVisitor. That method
 * resets the old connection, settings and plugins, then initializes plugins and copies the
 * environment id and API key into the decision config. It then picks a tracker, builds a thread
 * pool and HTTP client, and checks the result. All of this lives in shared singletons, so each
 * call replaces what the previous call set up.
 */
package com.raltevo.android.vhbuildertools.init

import android.app.Application
import android.content.Context
import com.raltevo.android.vhbuildertools.binding.Factory
import com.raltevo.android.vhbuildertools.credit.DispatchLambda
import com.raltevo.android.vhbuildertools.inject.Provider
import com.raltevo.android.vhbuildertools.network.Dispatcher
import com.raltevo.android.vhbuildertools.network.OkHttpClient
import com.raltevo.android.vhbuildertools.flow.MutableFlow
import com.raltevo.android.vhbuildertools.decision.BucketingTracker
import com.raltevo.android.vhbuildertools.decision.DecisionApiTracker
import com.raltevo.android.vhbuildertools.rules.Errors
import com.raltevo.android.vhbuildertools.rules.Log2
import com.raltevo.android.vhbuildertools.rules.Logs
import com.raltevo.android.vhbuildertools.rules.Plugin
import com.raltevo.android.vhbuildertools.concurrency.ExecutorConfig
import com.raltevo.android.vhbuildertools.concurrency.ThreadFactoryImpl
import com.raltevo.android.vhbuildertools.config4.AbTasty
import com.raltevo.android.vhbuildertools.config4.AbTasty.DecisionMode
import com.raltevo.android.vhbuildertools.config4.AbTasty.Status
import com.raltevo.android.vhbuildertools.config4.DecisionConfig
import com.raltevo.android.vhbuildertools.config4.DecisionStatusHandler
import com.raltevo.android.vhbuildertools.visitor.Visitor
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AbTastyVisitorProvider(
    val abTastyConfigProvider: Provider<EnvironmentConfig>,
    val contextProvider: Provider<Context>,
    val visitorIdProvider: Provider<String>,
    val flagshipConfigProvider: Provider<DecisionConfig>,
    val visitorExposedProvider: Provider<MutableFlow>,
) : Factory<Visitor> {
    /**
     * Each get() call runs a full re-initialization, not a lookup of an existing Visitor.
     */
    override fun get(): Visitor =
        initializeVisitor(
            abTastyConfigProvider.get(),
            contextProvider.get(),
            visitorIdProvider.get(),
            flagshipConfigProvider.get(),
            visitorExposedProvider.get()
        )

    companion object {
        @JvmStatic
        fun initializeVisitor(
            abTastyConfig: EnvironmentConfig,
            context: Context,
            deviceId: String,
            flagshipConfig: DecisionConfig,
            onVisitorExposedFlow: MutableFlow
        ): Visitor {
            // The cast requires an Application; any other Context type throws ClassCastException
            // before any shared state is changed.
            val context = context as Application
            val envId = abTastyConfig.environmentId
            val listener = DispatchLambda(
                onVisitorExposedFlow,
                11
            )
            flagshipConfig.listener = listener
            val apiKey = abTastyConfig.apiKey
            val config = flagshipConfig
            val context2 = context
            AbTasty.status = Status.NOT_INITIALIZED
            // A connection left by an earlier call is stopped and dropped, and settings fall back
            // to a fresh DecisionApi config, so nothing from the previous run carries over.
            val existingConnection = AbTasty.settingsHolder.connection
            existingConnection?.stop()
            AbTasty.settingsHolder.connection = null
            AbTasty.settingsHolder.settings = DecisionConfig.DecisionApi()
            AbTasty.pluginInstances.clear()
            AbTasty.application = context2
            AbTasty.setStatus(Status.STARTING)
            val instances = HashMap<Plugin<*>, Any>()
            // Plugins are initialized one at a time. An exception is logged and that plugin
            // skipped, and a null result is not stored, so pluginInstances holds only plugins that
            // returned an instance.
            if (Plugin.hasPlugins()) {
                for (plugin in Plugin.getPlugins()) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val pluginInstance = (plugin as Plugin<Any>).initialize(
                            context2
                        )
                        if (pluginInstance != null) {
                            instances[plugin] = pluginInstance
                        }
                    } catch (exception: Exception) {
                        Log2.logError(exception)
                    }
                }
            }
            AbTasty.pluginInstances.putAll(instances)
            val listener2 = DecisionStatusHandler
            // The environment id becomes the tag and the API key the label; the check near the end
            // rejects either being empty.
            flagshipConfig.tag = envId
            AbTasty.settingsHolder.settings = config
            flagshipConfig.label = apiKey
            // DECISION_API mode gets a DecisionApiTracker and every other mode gets a
            // BucketingTracker, so connection is non-null after this assignment.
            AbTasty.settingsHolder.connection = if (AbTasty.settingsHolder.settings.getDecisionMode() === DecisionMode.DECISION_API) DecisionApiTracker(
                AbTasty.settingsHolder.settings
            ) else BucketingTracker(AbTasty.settingsHolder.settings)
            // Core and maximum size are both twice the processor count, so 4 processors give 8
            // threads; with the unbounded queue, extra tasks wait instead of adding threads.
            ExecutorConfig.poolSize = Runtime.getRuntime().availableProcessors() * 2
            val poolSize = ExecutorConfig.poolSize
            val keepAliveTime = ExecutorConfig.timeUnit
            val executor = ThreadPoolExecutor(
                poolSize,
                poolSize,
                500L,
                keepAliveTime,
                LinkedBlockingQueue(),
                ThreadFactoryImpl(0)
            )
            ExecutorConfig.executor = executor
            // Core threads may also exit after 500 units of ExecutorConfig.timeUnit idle, so an
            // unused pool can shrink to zero threads.
            executor.allowCoreThreadTimeOut(true)

            // An existing client that already has interceptors is kept; otherwise a new one is built.
            val clientStock = ExecutorConfig.client
            // The new client's call timeout is read from settings.timeoutMillis, so this step must
            // come after the settings are replaced above.
            ExecutorConfig.client = clientStock?.takeIf {
                !it.interceptors.isEmpty()
            } ?: OkHttpClient().newBuilder()
                    .dispatcher(Dispatcher(ExecutorConfig.executor as ExecutorService))
                    .callTimeout(
                        AbTasty.settingsHolder.settings.timeoutMillis,
                        TimeUnit.MILLISECONDS
                    )
                    .build()
            AbTasty.settingsHolder.connection?.setStatusHandler(listener2)
            // An empty tag or label sets the status back to NOT_INITIALIZED and logs an error, but
            // the Visitor below is still built and returned.
            if (AbTasty.settingsHolder.settings.tag.length <= 0 || AbTasty.settingsHolder.settings.label.length <= 0 || AbTasty.settingsHolder.connection == null) {
                AbTasty.setStatus(Status.NOT_INITIALIZED)
                Log2.log(
                    Log2.LogCategory.INITIALIZATION,
                    Logs.LogLevel.ERROR,
                    Errors.getInitialization()
                )
            }
            return Visitor.VisitorBuilder(
                Visitor.InstanceType.SINGLE_INSTANCE, AbTasty.settingsHolder, deviceId
            ).build()
        }
    }
}
