/*
 * Exposes a Flagship visitor as an ABTestingService. Flag reads wait for the flag fetch, while
 * context updates and action events go straight to the visitor. On construction it launches three
 * separate coroutines on the given scope. They feed auth state, tracked analytics events and
 * exposure notifications into AuthStateCollector, AnalyticsEventSink and VisitorExposedCollector,
 * so one suspended collector does not hold up the others.
 */
package com.raltevo.android.vhbuildertools.init

import com.abtasty.flagship.hits.Event
import com.abtasty.flagship.visitor.Visitor
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class VisitorFlagsManager(
    val fetchFlagsResultFlow: StateFlow<Deferred<*>>,
    val visitor: Visitor,
    analyticsService: AnalyticsService,
    authRepo: AuthRepository,
    coroutineScope: CoroutineScope,
    onAnalyticsEventTrackedFlow: Flow<AnalyticsEvent>,
    onVisitorExposedFlow: Flow<*>,
) : ABTestingService {

    init {
        // The cast requires the repository to be an AuthRepositoryImpl; any other implementation
        // throws ClassCastException inside this coroutine.
        coroutineScope.launch {
            (authRepo as AuthRepositoryImpl).authState.collect(AuthStateCollector(this@VisitorFlagsManager))
        }
        coroutineScope.launch {
            onAnalyticsEventTrackedFlow.collect(AnalyticsEventSink(this@VisitorFlagsManager))
        }
        coroutineScope.launch {
            onVisitorExposedFlow.collect(VisitorExposedCollector(analyticsService))
        }
    }

    override suspend fun getFlagValue(key: String, defaultValue: Boolean?): Any? {
        // Suspends until the Deferred currently held by the flow completes; if it failed, await
        // rethrows that exception to the caller.
        fetchFlagsResultFlow.value.await()
        // Flags not yet fetched answer the default.
        val value = visitor.getFlag(key).value(defaultValue)
        return value ?: defaultValue
    }

    /** An AB Tasty action-tracking event hit under this name. */
    fun track(eventName: String) {
        visitor.sendHit(Event(Event.EventCategory.ACTION_TRACKING, eventName))
    }

    // Pairs without a value leave that context key as it was.
    override fun setVisitorState(vararg state: Pair<String, String?>) {
        for ((key, value) in state) {
            if (value != null) visitor.updateContext(key, value)
        }
    }
}
