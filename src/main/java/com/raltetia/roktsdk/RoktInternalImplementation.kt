/*
 * Coordinates start-up and placement execution. init builds the dependency graph, which fills the
 * lateinit fields, then collects the init request on the main dispatcher and reports completion to
 * the init callback and to pre-registered listeners. execute waits for a running init job, records
 * an execute state bag, fetches a layout and routes it either to the RoktLegacy renderer or to
 * plugin handling, which starts overlay or bottom sheet activities or fills embedded widgets.
 * Listeners registered before init live in a local map and later ones go to the application state
 * repository; most placement events are fanned out to the listeners for a view name.
 * setEnvironment and setFrameworkType must run before init to affect the base URL, test header and
 * app config built there.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.Lifecycle
import coil.ImageLoader
import com.raltevo.android.vhbuildertools.config.AppColorMode
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.config.RoktSdkConfig
import com.raltevo.android.vhbuildertools.config.SdkInitializationStatus
import com.raltevo.android.vhbuildertools.diagnostic.DiagnosticSeverity
import com.raltevo.android.vhbuildertools.diagnostic.RoktInternalErrorCode
import com.raltevo.android.vhbuildertools.event.EventType
import com.raltevo.android.vhbuildertools.experience.ExperienceModel
import com.raltevo.android.vhbuildertools.image.UriFetcher
import com.raltevo.android.vhbuildertools.layout.LayoutType
import com.raltevo.android.vhbuildertools.layout.toLayoutType
import com.raltevo.android.vhbuildertools.legacy.LegacyExperienceModel
import com.raltevo.android.vhbuildertools.module.AppModule
import com.raltevo.android.vhbuildertools.plugin.Plugin
import com.raltevo.android.vhbuildertools.provider.AppProviderModule
import com.raltevo.android.vhbuildertools.repository.RoktDiagnosticRepository
import com.raltevo.android.vhbuildertools.repository.RoktEventRepository
import com.raltevo.android.vhbuildertools.repository.RoktLayoutRepository
import com.raltevo.android.vhbuildertools.repository.TimingsRepository
import com.raltevo.android.vhbuildertools.z9.v
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val DEFAULT_VIEW_NAME = "DEFAULT_VIEW_NAME"
private const val DEFAULT_ROKT_INIT_EVENT = "DEFAULT_ROKT_INIT_EVENT"

// API Base URLs for different environments
private const val API_BASE_URL_PROD = "https://mobile-api.raltetia.com"
private const val API_BASE_URL_STAGE = "https://mobile-api.stage.raltetia.com"
private const val API_BASE_URL_DEMO = "https://mobile-api-demo.raltetia.com"

@Suppress("TooManyFunctions", "LongParameterList")
internal class RoktInternalImplementation {

    /**
     * This is set only by initializeAppProvider, to the injected component; reading it before init
     * throws, and isInitCalled checks for it.
     */
    lateinit var appProvider: AppProvider
        private set
    /**
     * This field and the lateinit fields below it are filled by component.inject(this) during
     * init. Touching any of them earlier throws UninitializedPropertyAccessException, which is why
     * execute and the listener methods check isInitCalled or isSdkInitialised first.
     */
    internal lateinit var roktLayoutRepository: RoktLayoutRepository
    internal lateinit var roktSdkConfig: RoktSdkConfig
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider
    internal lateinit var roktDiagnosticRepository: RoktDiagnosticRepository
    internal lateinit var roktEventRepository: RoktEventRepository
    internal lateinit var initRequestHandler: InitRequestHandler
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver
    internal lateinit var applicationStateRepository: ApplicationStateRepository
    internal lateinit var ioDispatcher: CoroutineDispatcher
    internal lateinit var mainDispatcher: CoroutineDispatcher
    internal lateinit var timingsRepository: TimingsRepository
    /**
     * This value is read only when init builds the AppConfig, so a change made after init reaches
     * RoktLegacy but not the config already built.
     */
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android
    /**
     * It stays null until setEnvironment is called; getApiBaseUrl treats null like Prod, and
     * getTestEnvironmentHeader treats it like TestDcui.
     */
    internal var environment: Rokt.Environment? = null
        private set
    /**
     * Holds a strong reference to every legacy callback created by legacyExecute and
     * legacyExecute2Step.
     */
    private val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback> = mutableListOf()

    // Listeners registered before the SDK finished initialising, keyed by time stamped view name
    private var eventListeners = mutableMapOf<String, RoktEventListener>()

    /**
     * Injected during init; execute, init and sendTimings all run their work on this scope.
     */
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope
    /**
     * Holds the latest init coroutine, and each init call replaces it. execute joins it while it
     * is active, so an execute issued during init waits instead of failing at once.
     */
    private var initJob: Job? = null
    /**
     * Built on first use from appProvider.context, so it must not be read before init. The base
     * loader is rebuilt with an extra component from v and a UriFetcher factory registered for Uri
     * data.
     */
    internal val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(appProvider.context).build().newBuilder()
            .components {
                add(v.b())
                add(UriFetcher.Factory(), Uri::class.java)
            }.build()
    }

    /**
     * Starts up from an Activity: it builds the graph, stamps the init start time, and launches
     * the init request on the main dispatcher, calling RoktLegacy.init for every value that flow
     * emits. The completion handler runs whether the job finishes, fails or is cancelled. Unlike
     * the Application overload, this one also records the activity as the current one, which
     * execute requires.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: Rokt.RoktInitCallback? = null
    ) {
        // This must come first, because it injects timingsRepository, the scope and the
        // dispatchers that the next lines use.
        initializeAppProvider(
            activity.application,
            AppConfig(activity.application.packageName, appVersion, roktTagId, frameworkType.getFrameworkTypeString()),
            fontFilePathMap
        )
        timingsRepository.initStartTime = System.currentTimeMillis()
        initJob = roktCoroutineApplicationScope.launch(mainDispatcher) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect {
                RoktLegacy.init(roktTagId, appVersion, activity)
            }
        }
        // success is true only if the job ended without a throwable and the config reached
        // INITIALZED; for example, a cancelled job gives false even when the status was reached.
        initJob?.invokeOnCompletion {
            timingsRepository.initEndTime = System.currentTimeMillis()
            val success = isSdkInitialised() && it == null
            // Only entries in the pre-init map whose key starts with the init-event prefix receive
            // InitComplete; a key such as "DEFAULT_ROKT_INIT_EVENT42" matches, while "home42" does
            // not.
            eventListeners.filterKeys { key ->
                key.startsWith("DEFAULT_ROKT_INIT_EVENT")
            }.forEach { (_, listener) ->
                listener.onEvent(RoktEvent.InitComplete(success))
            }
            callback?.onInitComplete(success)
        }

        // This runs right after launching the job; execute later refuses to run when this
        // reference has been cleared.
        applicationStateRepository.setCurrentActivity(WeakReference(activity))
    }

    /**
     * Follows the same sequence as the Activity overload, but RoktLegacy receives the Application
     * and no current activity is set here.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: Rokt.RoktInitCallback? = null
    ) {
        initializeAppProvider(
            application,
            AppConfig(application.packageName, appVersion, roktTagId, frameworkType.getFrameworkTypeString()),
            fontFilePathMap
        )
        timingsRepository.initStartTime = System.currentTimeMillis()
        initJob = roktCoroutineApplicationScope.launch(mainDispatcher) {
            initRequestHandler.init(
                fontPostScriptNames,
                fontFilePathMap
            ).collect {
                RoktLegacy.init(roktTagId, appVersion, application)
            }
        }
        initJob?.invokeOnCompletion {
            timingsRepository.initEndTime = System.currentTimeMillis()
            val success = isSdkInitialised() && it == null
            eventListeners.filterKeys { key ->
                key.startsWith("DEFAULT_ROKT_INIT_EVENT")
            }.forEach { (_, listener) ->
                listener.onEvent(RoktEvent.InitComplete(success))
            }
            callback?.onInitComplete(success)
        }
    }

    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null
    ) {
        execute(
            viewName,
            attributes,
            callback,
            placeholders,
            roktEventCallback,
            fontTypefaces,
            config = config
        )
    }

    /**
     * Runs one placement request. With no init call at all it fails at once; otherwise it resets
     * timings and does the rest in a coroutine on the main dispatcher, so it returns before any
     * layout is fetched. The caller's callback is held only weakly, so a callback the caller drops
     * may never hear the outcome.
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null
    ) {
        val callbackRef = callback?.let { WeakReference(it) }
        // Without an init call the lateinit fields are unset, so the else branch can only notify
        // the callback and the pre-init listener map.
        if (isInitCalled()) {
            with(timingsRepository) {
                // The previous execute's times are cleared before a new selection start is
                // stamped, so a later send does not mix values from two runs.
                selectionStartTime = 0L
                selectionEndTime = 0L
                experiencesRequestStartTime = 0L
                experiencesRequestEndTime = 0L
                pageInitTime = null
                placementInteractiveTime = null
                selectionStartTime = System.currentTimeMillis()
            }
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                if (!isSdkInitialised()) {
                    // Waits for an init that is still in flight; a finished job is skipped, and
                    // the status check below then decides.
                    initJob?.takeIf { it.isActive }?.join()
                }
                // Fails with INIT_FAILED when init did not reach INITIALZED, or when the current
                // activity was never set or has been collected.
                if (!isSdkInitialised() || applicationStateRepository.currentActivity.get() == null) {
                    timingsRepository.selectionEndTime = System.currentTimeMillis()
                    // A child launch, so the timing upload does not delay the callback and
                    // listener notifications that follow.
                    launch {
                        sendTimings()
                    }
                    callbackRef?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                    // This is a prefix match: for viewName "home", keys "home-123" and
                    // "homepage-9" both receive the failure.
                    eventListeners.filterKeys { i -> i.startsWith(viewName) }
                        .forEach { it.value.onEvent(RoktEvent.PlacementFailure()) }
                    roktDiagnosticRepository.log(
                        RoktInternalErrorCode.NOT_INITIALIZED,
                        roktSdkConfig.sdkInitializationStatus.description,
                        DiagnosticSeverity.INFO
                    )
                    return@launch
                }

                // The id is the current time in milliseconds as text. It keys the state bag that
                // updateEventEndTimestamp and isExecuteSuccess read, and it is passed on to plugin
                // activities and widgets.
                val executeId = System.currentTimeMillis().toString()

                applicationStateRepository.addExecuteStateBag(
                    id = executeId,
                    viewName = viewName,
                    attributes = attributes ?: emptyMap(),
                    callback = callbackRef,
                    placeholders = placeholders,
                    eventCallback = eventCallback
                )

                // A null config or a null colorMode leaves this null, and the device configuration
                // provider then receives null.
                val partnerAppConfigMode = config?.colorMode?.let { colorMode ->
                    val modeConstant = when (colorMode) {
                        RoktConfig.ColorMode.LIGHT -> AppColorMode.LIGHT
                        RoktConfig.ColorMode.DARK -> AppColorMode.DARK
                        RoktConfig.ColorMode.SYSTEM -> AppColorMode.SYSTEM
                    }
                    PartnerAppConfigMode(modeConstant)
                }

                val colorMode = deviceConfigurationProvider.getColorMode(partnerAppConfigMode?.colorMode)
                // Flow.catch only sees failures from getLayout and onEach; an exception thrown
                // inside collect below is not handled here and propagates out of the launched
                // coroutine.
                roktLayoutRepository.getLayout(viewName, attributes, colorMode)
                    .onEach { layout ->
                        captureEventTimeStamps(layout.experienceModel)
                    }.catch {
                        // The catch does not rethrow, so after it the caller sees UNKNOWN, every
                        // listener for viewName gets a placement failure, and the flow then
                        // completes normally.
                        sendTimings()
                        callbackRef?.get()?.onUnload(Rokt.UnloadReasons.UNKNOWN)
                        applicationStateRepository.getAllEventListener(viewName).forEach {
                            it.onEvent(RoktEvent.PlacementFailure())
                        }
                    }.collect { layout ->
                        val legacyModel = layout.legacyExperienceModel
                        if (legacyModel != null) {
                            // Experiences from the legacy service are rendered by the legacy SDK
                            if (eventCallback != null) {
                                // eventCallback chooses between the two-step and plain legacy
                                // paths; transformWidgets converts the placeholders and, as it
                                // does so, adds a legacy view to each live widget.
                                legacyExecute2Step(
                                    viewName,
                                    attributes,
                                    callback,
                                    transformWidgets(placeholders),
                                    eventCallback,
                                    legacyModel
                                )
                            } else {
                                legacyExecute(viewName, attributes, callback, transformWidgets(placeholders), legacyModel)
                            }
                        } else {
                            // Only these four fields are passed here; executeId and attributes are
                            // not, unlike the PartnerDataInfo built in ExecuteCollector.
                            val partnerDataInfo = PartnerDataInfo(
                                viewName = viewName,
                                timeStampedViewName = timeStampedViewName,
                                partnerAppConfigMode = partnerAppConfigMode,
                                fontTypefaces = fontTypefaces
                            )
                            handlePlugins(
                                viewName,
                                layout.plugins,
                                layout.sessionId,
                                executeId,
                                partnerDataInfo,
                                placeholders,
                                callbackRef
                            )
                        }
                        // Runs after either branch for each emitted layout and stamps the end time
                        // on this execute's bag.
                        updateEventEndTimestamp(executeId)
                    }
            }
        } else {
            callbackRef?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            eventListeners.filterKeys { i -> i.startsWith(viewName) }
                .forEach { it.value.onEvent(RoktEvent.PlacementFailure()) }
        }
    }

    /**
     * A cold flow: each collector registers its own listener under viewName and removes it when
     * collection stops. trySend never suspends, so an event is dropped if the channel buffer is
     * full.
     */
    internal fun events(viewName: String = "", isGlobal: Boolean = false): Flow<RoktEvent> = callbackFlow {
        val listener = object : RoktEventListener {
            override fun onEvent(event: RoktEvent) {
                trySend(event)
            }
        }
        registerRoktEventListener(listener, viewName)
        awaitClose { unregisterRoktEventListener(viewName) }
    }

    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * True only when the SDK is initialised and a state bag exists for this id, which means
     * execute got past its init and activity checks.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean {
        return isSdkInitialised() && applicationStateRepository.getExecuteStateBag(executeId) != null
    }

    /**
     * After init, a listener goes to the repository, and an optional lifecycle is stored under the
     * same name. Before init it goes to the local map, where a second listener with the same name
     * replaces the first and the lifecycle is dropped.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null
    ) {
        if (isSdkInitialised()) {
            applicationStateRepository.addEventListener(timeStampedViewName, roktEventListener)
            lifecycle?.let { applicationStateRepository.tempLifecycleMap[timeStampedViewName] = it }
        } else {
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        // The local map entry is always removed as well, so a listener registered before init and
        // unregistered after it is cleared from both places.
        if (isSdkInitialised()) applicationStateRepository.removeEventListeners(timeStampedViewName)
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * Stores the environment for the next init and passes it to RoktLegacy immediately; TestDcui
     * is sent to RoktLegacy as Test.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this.environment = environment
        RoktLegacy.setEnvironment(
            when (environment) {
                is Rokt.Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
                Rokt.Environment.Prod -> RoktLegacy.Environment.Prod
                Rokt.Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
                Rokt.Environment.Stage -> RoktLegacy.Environment.Stage
                Rokt.Environment.Test -> RoktLegacy.Environment.Test
                Rokt.Environment.TestDcui -> RoktLegacy.Environment.Test
            }
        )
    }

    /**
     * Besides updating RoktLegacy, this sets the framework string that the next init puts into
     * AppConfig.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        RoktLegacy.setFrameworkType(
            when (frameworkType) {
                Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
                Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
                Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
                Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
            }
        )
    }

    /**
     * True once initializeAppProvider has run and roktSdkConfig has been injected; it says nothing
     * about whether the init request succeeded.
     */
    internal fun isInitCalled(): Boolean {
        return ::appProvider.isInitialized && ::roktSdkConfig.isInitialized
    }

    /**
     * An empty list reports NO_WIDGET and a placement failure. Otherwise each plugin is handled on
     * its own, so one failing plugin does not stop the rest, and each first posts a
     * SignalLoadStart event with its instance guid and token.
     */
    private suspend fun handlePlugins(
        viewName: String,
        plugins: List<Plugin>,
        sessionId: String,
        executeId: String,
        partnerDataInfo: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callbackRef: WeakReference<Rokt.RoktCallback>? = null
    ) {
        if (plugins.isEmpty()) {
            sendTimings()

            callbackRef?.get()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        }

        plugins.forEach {
            roktEventRepository.postEvent(EventType.SignalLoadStart, sessionId, it.instanceGuid, it.token)

            // The layout type also decides the failure reason: a missing current activity gives
            // UNKNOWN, while a missing or collected placeholder widget gives UNKNOWN_PLACEHOLDER.
            val layoutType = toLayoutType(it.layout.model, false)
            val pluginId = it.id

            // Overlay and bottom sheet layouts are shown in their own activity
            if (layoutType is LayoutType.Overlay) {
                applicationStateRepository.currentActivity.get()?.let { activity ->
                    OverlayActivity.startActivity(
                        activity = activity,
                        partnerDataInfo = partnerDataInfo,
                        pluginId = pluginId,
                        id = executeId
                    )
                } ?: run {
                    handlePluginFailure(
                        callbackRef = callbackRef,
                        viewName = viewName,
                        plugin = it,
                        sessionId = sessionId,
                        callStack = "No current activity to display Overlay",
                        unloadReason = Rokt.UnloadReasons.UNKNOWN
                    )
                }
            } else if (layoutType is LayoutType.BottomSheet) {
                applicationStateRepository.currentActivity.get()?.let { activity ->
                    BottomSheetActivity.startActivity(
                        activity = activity,
                        partnerDataInfo = partnerDataInfo,
                        pluginId = pluginId,
                        id = executeId,
                    )
                } ?: run {
                    handlePluginFailure(
                        callbackRef = callbackRef,
                        viewName = viewName,
                        plugin = it,
                        sessionId = sessionId,
                        callStack = "No current activity to display Bottomsheet",
                        unloadReason = Rokt.UnloadReasons.UNKNOWN
                    )
                }
            } else {
                // Fails when placeholders is null, has no entry for the plugin's placeholder name,
                // or holds a widget that has been collected.
                placeholders?.get(it.placeholderName)?.get()?.let { widget ->
                    widget.addView(
                        isLegacy = false,
                        viewName = partnerDataInfo.viewName,
                        pluginId = pluginId,
                        id = executeId,
                        timeStampedViewName = partnerDataInfo.timeStampedViewName,
                        partnerAppConfigMode = partnerDataInfo.partnerAppConfigMode
                    )
                } ?: run {
                    handlePluginFailure(
                        callbackRef = callbackRef,
                        viewName = viewName,
                        plugin = it,
                        sessionId = sessionId,
                        callStack = "No matching embedded placeholder",
                        unloadReason = Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER
                    )
                }
            }
        }
    }

    /**
     * Reports one plugin's failure: it sends timings, gives the callback the unload reason, sends
     * a PlacementFailure carrying the plugin id, and logs a diagnostic with the given message and
     * the session id.
     */
    private suspend fun handlePluginFailure(
        callbackRef: WeakReference<Rokt.RoktCallback>?,
        viewName: String,
        plugin: Plugin,
        sessionId: String,
        callStack: String,
        unloadReason: Rokt.UnloadReasons
    ) {
        sendTimings()
        callbackRef?.get()?.onUnload(unloadReason)
        applicationStateRepository.getAllEventListener(viewName).forEach {
            it.onEvent(RoktEvent.PlacementFailure(plugin.id))
        }
        roktDiagnosticRepository.log(RoktInternalErrorCode.EXECUTE, callStack, sessionId = sessionId)
    }

    internal suspend fun sendTimings() {
        // Failures while sending timings are ignored
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.sendTimings()
        }
    }

    /**
     * Stamps both end times with the current time and uses the session id for both experienceId
     * and sessionId; a null model sets those ids and the page identifier to null.
     */
    private fun captureEventTimeStamps(experienceModel: ExperienceModel?) {
        timingsRepository.experiencesRequestEndTime = System.currentTimeMillis()
        timingsRepository.selectionEndTime = System.currentTimeMillis()
        timingsRepository.experienceId = experienceModel?.sessionId
        timingsRepository.sessionId = experienceModel?.sessionId
        timingsRepository.pageIdentifier = experienceModel?.placementContext?.pageInstanceGuid
    }

    /**
     * Builds the dependency graph from the provider module and an AppModule, using the base URL
     * and test header chosen from the current environment, and passes in the pre-init listener map
     * itself. It then injects this object's lateinit fields.
     */
    private fun initializeAppProvider(
        application: Application,
        appConfig: AppConfig,
        fontFilePathMap: Map<String, String>
    ) {
        val nitroAppConfig = AppProviderModule(
            applicationContext = application,
            fontFilePathMap = fontFilePathMap
        )
        val component = DaggerApplicationComponent.factory().create(
            nitroAppConfig,
            AppModule(
                appProvider = nitroAppConfig,
                appConfig = appConfig,
                apiBaseUrl = getApiBaseUrl(),
                testEnvironmentHeader = getTestEnvironmentHeader()),
            eventListeners
        )
        component.inject(this)
        appProvider = component
        // The observer is stopped before it is started, so each init call begins from a stopped
        // observer.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    /**
     * isInitCalled is checked first because reading roktSdkConfig before injection would throw.
     */
    internal fun isSdkInitialised() =
        isInitCalled() && roktSdkConfig.sdkInitializationStatus == SdkInitializationStatus.INITIALZED

    /**
     * These are the strings sent in AppConfig; for example, ReactNative becomes "reactNative".
     */
    private fun Rokt.SdkFrameworkType.getFrameworkTypeString() = when (this) {
        Rokt.SdkFrameworkType.Android -> "android"
        Rokt.SdkFrameworkType.Cordova -> "cordova"
        Rokt.SdkFrameworkType.Flutter -> "flutter"
        Rokt.SdkFrameworkType.ReactNative -> "reactNative"
    }

    /**
     * Custom uses its own URL. Prod and an unset environment use the API URL system property when
     * it is set, otherwise the built-in production URL. ProdDemo and Stage have fixed URLs, and
     * Test and TestDcui get an empty string.
     */
    private fun getApiBaseUrl() = when (environment) {
        is Rokt.Environment.Custom -> (environment as Rokt.Environment.Custom).url
        Rokt.Environment.Prod,
        null -> System.getProperty(Rokt.API_URL_PROPERTY) ?: "https://mobile-api.raltetia.com"
        Rokt.Environment.ProdDemo -> "https://mobile-api-demo.raltetia.com"
        Rokt.Environment.Stage -> "https://mobile-api.stage.raltetia.com"
        Rokt.Environment.Test,
        Rokt.Environment.TestDcui -> ""
    }

    /**
     * A null environment or TestDcui gives "layouts"; any other set environment, such as Stage,
     * gives "placements".
     */
    private fun getTestEnvironmentHeader() = environment?.takeIf { it !is Rokt.Environment.TestDcui }
        ?.let { "placements" } ?: "layouts"

    /**
     * Does nothing when no state bag exists for this id.
     */
    private fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository.getExecuteStateBag(executeId)?.setEventEndTimeStamp(System.currentTimeMillis())
    }

    @Suppress("DEPRECATION")
    private fun transformWidgets(placeholders: Map<String, WeakReference<Widget>>?): Map<String, WeakReference<WidgetLegacy>>? {
        return placeholders?.mapNotNull { (key, widgetRef) ->
            widgetRef.get()?.let { widget ->
                widget.addView(isLegacy = true)
                key to WeakReference(widget.widget)
            }
        }?.toMap()?.takeIf { it.isNotEmpty() }
    }

    /**
     * RoktLegacy always receives a callback: either the caller's, adapted, or a default one that
     * only forwards events to listeners. Either one is kept in legacyCallbacks.
     */
    private fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceModel: LegacyExperienceModel?
    ) {
        val legacyCallback = callback?.let {
            convertToLegacyCallback(
                callback = callback,
                viewName = viewName).also {
                legacyCallbacks.add(it)
            }
        } ?: getDefaultLegacyCallback(viewName).also {
            legacyCallbacks.add(it)
        }

        RoktLegacy.execute(
            viewName = viewName,
            attributes = attributes,
            callback = legacyCallback,
            placeholders = placeholders,
            experienceModel = experienceModel
        )
    }

    /**
     * Unload reasons map name for name, except INSUFFICIENT_PLACEMENT_SIZE, which becomes
     * NO_WIDGET. onLoad and onUnload go to the caller's callback; every other event goes only to
     * the listeners registered for viewName at the moment it fires.
     */
    private fun convertToLegacyCallback(callback: Rokt.RoktCallback, viewName: String): RoktLegacy.RoktLegacyCallback {
        return object : RoktLegacy.RoktLegacyCallback {
            override fun onLoad() = callback.onLoad()

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                val unloadReason = when (reason) {
                    RoktLegacy.UnloadReasons.NO_CONCURRENT -> Rokt.UnloadReasons.NO_CONCURRENT
                    RoktLegacy.UnloadReasons.NO_FONTS -> Rokt.UnloadReasons.NO_FONTS
                    RoktLegacy.UnloadReasons.NO_OFFERS -> Rokt.UnloadReasons.NO_OFFERS
                    RoktLegacy.UnloadReasons.NO_WIDGET -> Rokt.UnloadReasons.NO_WIDGET
                    RoktLegacy.UnloadReasons.NO_IMAGES -> Rokt.UnloadReasons.NO_IMAGES
                    RoktLegacy.UnloadReasons.NO_LAYOUT -> Rokt.UnloadReasons.NO_LAYOUT
                    RoktLegacy.UnloadReasons.AD_BLOCKED -> Rokt.UnloadReasons.AD_BLOCKED
                    RoktLegacy.UnloadReasons.NO_FOCUS -> Rokt.UnloadReasons.NO_FOCUS
                    RoktLegacy.UnloadReasons.NOT_INITIALIZED -> Rokt.UnloadReasons.NOT_INITIALIZED
                    RoktLegacy.UnloadReasons.NO_MAPPING -> Rokt.UnloadReasons.NO_MAPPING
                    RoktLegacy.UnloadReasons.NO_LOCALE -> Rokt.UnloadReasons.NO_LOCALE
                    RoktLegacy.UnloadReasons.UNKNOWN -> Rokt.UnloadReasons.UNKNOWN
                    RoktLegacy.UnloadReasons.EXCLUDED_FROM_SDK -> Rokt.UnloadReasons.EXCLUDED_FROM_SDK
                    RoktLegacy.UnloadReasons.INSUFFICIENT_PLACEMENT_SIZE -> Rokt.UnloadReasons.NO_WIDGET
                    RoktLegacy.UnloadReasons.UNKNOWN_PLACEHOLDER -> Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER
                }
                callback.onUnload(unloadReason)
            }

            override fun onShouldShowLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onShouldHideLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            /**
             * Wraps the legacy handler so that listeners can answer the engagement; sendEvent
             * passes on only the custom event's name.
             */
            override fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacy.RoktLegacyEventHandler) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(
                        RoktEvent.FirstPositiveEngagement(
                            id = id,
                            roktEventDetail = object : RoktEventDetail {
                                override fun sendEvent(optionId: String, customEvent: CustomEvent) {
                                    roktEventHandler.sendEvent(optionId, customEvent.eventName)
                                }
                            }
                        )
                    )
                }
            }

            override fun onPositiveEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onPlacementInteractive(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            override fun onOfferEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementClosed(id))
                }
            }

            override fun onPlacementFailure(id: String?) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementFailure(id))
                }
            }

            override fun onPlacementCompleted(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }
        }
    }

    /**
     * Used when the caller gave no callback; it forwards listener events the same way as
     * convertToLegacyCallback, but onLoad and onUnload do nothing.
     */
    private fun getDefaultLegacyCallback(viewName: String): RoktLegacy.RoktLegacyCallback {
        return object : RoktLegacy.RoktLegacyCallback {
            override fun onLoad() = Unit

            override fun onShouldShowLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onShouldHideLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            override fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacy.RoktLegacyEventHandler) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.FirstPositiveEngagement(id,
                        object : RoktEventDetail {
                            override fun sendEvent(optionId: String, customEvent: CustomEvent) {
                                roktEventHandler.sendEvent(optionId, customEvent.eventName)
                            }
                        }
                    ))
                }
            }

            override fun onPositiveEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onPlacementInteractive(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            override fun onOfferEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementClosed(id))
                }
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) = Unit
            override fun onPlacementFailure(id: String?) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementFailure(id))
                }
            }
            override fun onPlacementCompleted(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }
        }
    }

    /**
     * Switches to the main dispatcher before building the callback and calling
     * RoktLegacy.execute2Step, so the legacy call runs there whatever dispatcher the caller is on.
     */
    @Suppress("LongParameterList")
    private suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback,
        experienceModel: LegacyExperienceModel?
    ) {
        withContext(mainDispatcher) {
            val legacyCallback = callback?.let {
                convertToLegacyCallback(callback = it, viewName = viewName)
            } ?: getDefaultLegacyCallback(viewName)
            legacyCallbacks.add(legacyCallback)

            RoktLegacy.execute2Step(
                viewName = viewName,
                attributes = attributes,
                callback = legacyCallback,
                placeholders = placeholders,
                roktEventCallback = roktEventCallback,
                experienceModel = experienceModel
            )
        }
    }
}
