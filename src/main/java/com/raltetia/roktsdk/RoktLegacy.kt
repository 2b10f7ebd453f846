package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import com.raltevo.android.vhbuildertools.bt.h
import com.raltevo.android.vhbuildertools.result2.c
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent
import com.raltetia.roktsdk.internal.widget.RoktImplementation
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction

/**
 * The main SDK class for Rokt handling initialization, placement and
 * any other global configuration options
 */
object RoktLegacy {

    /**
     * Every public entry point on this object delegates to this single instance, so all callers
     * share one session state for the life of the process.
     */
    internal val roktImplementation: RoktImplementation = RoktImplementation()

    /**
     * Start a new session.
     * @param roktTagId - Your Rokt tag id
     * @param appVersion - The current version of your application
     * @param activity - The current activity this sdk is started on
     * @param initModel - Optional init model passed on to the implementation
     */
    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        initModel: h? = null
    ) {
        // The Activity overload; the implementation receives the activity itself, not its
        // application.
        roktImplementation.init(
            roktTagId,
            appVersion,
            activity,
            initModel
        )
    }

    /**
     * Start a new session.
     * @param roktTagId - Your Rokt tag id
     * @param appVersion - The current version of your application
     * @param application - Your application object
     * @param initModel - Optional init model passed on to the implementation
     */
    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        initModel: h? = null
    ) {
        // The Application overload, for callers starting a session without an activity at hand.
        roktImplementation.init(
            roktTagId,
            appVersion,
            application,
            initModel
        )
    }

    /**
     * Close the current session.
     */
    fun close() {
        // Ends the session held by the shared implementation; later calls go to the same instance.
        roktImplementation.close()
    }

    /**
     * Read through on every access, so it reflects the implementation's current component and may
     * be null.
     */
    internal val appComponent: AppComponent?
        get() = roktImplementation.appComponent

    /**
     * Read through on every access, so it follows the latest setLoggingEnabled call.
     */
    internal val debugLogsEnabled: Boolean
        get() = roktImplementation.debugLogsEnabled

    /**
     * The result comes from the implementation's own record for this executeId.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean {
        return roktImplementation.isExecuteSuccess(executeId)
    }

    /**
     * Choose SDK Environment.
     */
    @JvmOverloads
    fun setEnvironment(environment: Environment) {
        roktImplementation.setEnvironment(environment)
    }

    fun setFrameworkType(sdkFrameworkType: SdkFrameworkType) {
        roktImplementation.setFrameworkType(sdkFrameworkType)
    }

    /**
     * Enable or disable debug logging.
     *
     * @param enable when true, log messages are shown.
     */
    @JvmOverloads
    fun setLoggingEnabled(enable: Boolean) {
        roktImplementation.setLoggingEnabled(enable)
    }

    /**
     * Execute the specified view for the given parameters.
     * @param viewName - The name of the view
     * @param attributes - Optional attributes to personalise a view
     * @param callback - Receives the events of the placement
     * @param placeholders - Map of placeholder names to weak references of the widgets to display in
     * @param experienceModel - Optional experience model passed on to the implementation
     */
    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        experienceModel: c? = null
    ) {
        // experienceModel is passed by name because the implementation's execute takes the event
        // callback in that position; passing it positionally would put it in the wrong parameter.
        roktImplementation.execute(viewName, attributes, callback, placeholders, experienceModel = experienceModel)
    }

    /**
     * Execute the specified view for the given parameters.
     * @param viewName - The name of the view
     * @param attributes - Optional attributes to personalise a view
     * @param callback - Receives the events of the placement
     * @param placeholders - Map of placeholder names to weak references of the widgets to display in
     * @param roktEventCallback - Receives the events of the 2 step execution
     * @param experienceModel - Optional experience model passed on to the implementation
     */
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        roktEventCallback: RoktLegacyEventCallback,
        experienceModel: c? = null
    ) {
        // Same implementation call as execute, but with roktEventCallback supplied so the 2 step
        // events are delivered to the caller.
        roktImplementation.execute(viewName, attributes, callback, placeholders, roktEventCallback, experienceModel)
    }

    /**
     * Represents the type of integration
     */
    sealed interface SdkFrameworkType {
        object Android : SdkFrameworkType
        object ReactNative : SdkFrameworkType
        object Flutter : SdkFrameworkType
        object Cordova : SdkFrameworkType
    }

    /**
     * Represents the environment
     */
    sealed class Environment {
        object Prod : Environment()

        object Stage : Environment()

        object Test : Environment()

        object ProdDemo : Environment()

        /**
         * Custom is a class rather than an object because each instance carries its own url, so
         * two Custom values are distinct instances.
         */
        class Custom(val url: String) : Environment()

        /**
         * Yields the simple class name, such as "Prod" or "Custom"; for Custom the url is not
         * included in the string.
         */
        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * Enum representing the type of events
     */
    enum class RoktLegacyEventType {
        /**
         * The only event type, matching onFirstPositiveEngagement on the placement callback.
         */
        FirstPositiveEngagement
    }

    /**
     * This is the callback passed into the execute methods of Rokt
     */
    interface RoktLegacyCallback {
        /**
         * Called when the view is loaded.
         */
        fun onLoad()

        /**
         * Called when the placement is ready.
         * @param id the identifier for the placement that is ready
         */
        fun onPlacementReady(id: String)

        /**
         * Called when the placement is ready to interact with the user.
         * @param id the identifier for the placement that is loaded
         */
        fun onPlacementInteractive(id: String)

        /**
         * Called when the placement is completed.
         * @param id the identifier for the placement that was completed
         */
        fun onPlacementCompleted(id: String)

        /**
         * Called when the placement is closed.
         * @param id the identifier for the placement that was closed
         */
        fun onPlacementClosed(id: String)

        /**
         * Called when the view is unloaded.
         * @param reason The reason the view closed- see [UnloadReasons] for details.
         */
        fun onUnload(reason: UnloadReasons)

        /**
         * Called on a positive engagement with the placement.
         * @param id the identifier for the placement that received engagement
         */
        fun onPositiveEngagement(id: String)

        /**
         * Called when the view failed to load.
         * @param id the identifier for the placement that failed, if available
         */
        fun onPlacementFailure(id: String? = null)

        /**
         * Called on the first positive engagement with the placement.
         * @param id the identifier for the placement that received the engagement
         * @param roktEventHandler a handler for the event
         */
        fun onFirstPositiveEngagement(
            id: String,
            roktEventHandler: RoktLegacyEventHandler
        )

        /**
         * Called on an engagement with an offer of the placement.
         * @param id the identifier for the placement
         */
        fun onOfferEngagement(id: String)

        /**
         * Called when a loading indicator needs to be shown
         */
        fun onShouldShowLoadingIndicator()

        /**
         * Called when the loading indicator needs to be hidden
         */
        fun onShouldHideLoadingIndicator()
    }

    /**
     * Receives the events of a 2 step execution, passed to [execute2Step].
     */
    interface RoktLegacyEventCallback {
        /**
         * Called for 2 step execution events; the handler lets the receiver send fulfillment
         * attributes back.
         */
        fun onEvent(eventType: RoktLegacyEventType, roktEventHandler: RoktLegacyEventHandler)
    }

    /**
     * Forwards fulfillment attributes through the given event sender.
     * @param eventSender the function that is called to send an event
     */
    class RoktLegacyEventHandler(private val eventSender: KFunction<Unit>) {

        /**
         * The cast is unchecked, so eventSender must accept exactly one Map<String, String>
         * argument and return Unit; any other signature only fails when invoke runs.
         */
        @Suppress("UNCHECKED_CAST")
        fun setFulfillmentAttributes(attributes: Map<String, String>) {
            (eventSender as (Map<String, String>) -> Unit).invoke(attributes)
        }
    }

    /**
     * Reasons that the view unloaded
     */
    enum class UnloadReasons {
        /**
         * Returned through onUnload; UNKNOWN is there for reasons that fit none of the others.
         */
        NO_OFFERS,
        FINISHED,
        TIMEOUT,
        NETWORK_ERROR,
        NO_WIDGET,
        INIT_FAILED,
        UNKNOWN
    }
}
