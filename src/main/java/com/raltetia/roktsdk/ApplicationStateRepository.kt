/*
 * Holds shared string-keyed state: per-execution state bags, event listeners, temporary
 * Lifecycles, weak handles to closable layouts and the current Activity. Listener and lifecycle
 * lookups differ in matching: some use exact keys, others match every key that starts with the
 * given name. closeOverlays closes each still-live layout handler and then forgets them all.
 */
package com.raltetia.roktsdk

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.raltetia.roktsdk.di.RoktEventListenerMap
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import java.lang.ref.WeakReference

internal class ApplicationStateRepository(
    @RoktEventListenerMap private val roktEventListeners: Map<String, @JvmSuppressWildcards RoktEventListener>
) {
    private val layoutsCloseHandlers = mutableListOf<WeakReference<LayoutCloseHandler>>()
    var currentActivity: WeakReference<Activity> = WeakReference(null)

    /**
     * Copied so later add and remove calls leave the injected map untouched.
     */
    private val eventListeners = mutableMapOf<String, RoktEventListener>().apply {
        putAll(roktEventListeners)
    }

    private val executeStateBagMap = mutableMapOf<String, ExecuteStateBag>()

    var tempLifecycleMap: MutableMap<String, Lifecycle> = mutableMapOf()

    fun addExecuteStateBag(
        id: String,
        viewName: String,
        attributes: Map<String, String>?,
        callback: WeakReference<Rokt.RoktCallback>? = null,
        placeholders: Map<String, WeakReference<Widget>?>? = null,
        eventCallback: Rokt.RoktEventCallback? = null
    ) {
        // A repeated id replaces the earlier bag, and null attributes are stored as an empty map.
        executeStateBagMap[id] =
            ExecuteStateBag(viewName, attributes ?: emptyMap(), callback, placeholders, eventCallback = eventCallback)
    }

    fun getExecuteStateBag(id: String) = executeStateBagMap[id]
    fun addClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.add(WeakReference(layoutCloseHandler))
    }

    fun removeClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.removeIf {
            // Matches on the referent; entries whose handler was already collected
            // stay until closeOverlays.
            it.get() == layoutCloseHandler
        }
    }

    fun closeOverlays() {
        layoutsCloseHandlers.forEach {
            it.get()?.closeLayout()
        }
        layoutsCloseHandlers.clear()
    }

    fun addEventListener(
        timeStampedViewName: String,
        listener: RoktEventListener
    ) {
        eventListeners[timeStampedViewName] = listener
    }

    fun removeEventListeners(timeStampedViewName: String) {
        eventListeners.remove(timeStampedViewName)
    }

    fun getAllEventListener(viewName: String): List<RoktEventListener> {
        // Prefix match: for viewName "Home", keys "Home_1" and "HomeFeed_2" both match, so one
        // name can collect another view's listeners.
        val filteredViewNamesMap = eventListeners.filterKeys { it.startsWith(viewName) }
        return filteredViewNamesMap.values.toList()
    }

    /**
     * Exact-key lookup that also removes the entry, so a second call with the same name returns
     * null.
     */
    fun getTempExecuteLifecycle(viewName: String) =
        tempLifecycleMap[viewName]?.also {
            tempLifecycleMap.remove(viewName)
        }

    fun clearExecuteLifecycle(viewName: String?) {
        tempLifecycleMap.entries.removeIf { it.key.startsWith(viewName ?: "") }
    }
}
