package com.raltevo.android.vhbuildertools.environment

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.preferences.PreferencesStore
import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import java.time.LocalTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The environment chosen in the debug screen, kept in the "Debug" preferences (DI id 91);
 * the debug screen writes "environment" there.
 */
class EnvironmentRepository(
    val deviceId: String,
    val preferences: SharedPrefService,
    val eventFlow: SharedFlow<*>,
    val coroutineScope: CoroutineScope
) {
    /**
     * Analytics events seen since start, each with the time it arrived; the debug analytics
     * screen lists them.
     */
    val events: MutableList<Pair<LocalTime, AnalyticsEvent>> = CopyOnWriteArrayList()

    /** The environment applied in the debug screen ("environment"); production until one is. */
    var environment: Environment
        get() = Environment.entries.firstOrNull { it.name == (preferences as PreferencesStore).getString("environment") }
            ?: Environment.PRODUCTION
        set(value) = (preferences as PreferencesStore).putString("environment", value.name)

    init {
        coroutineScope.launch {
            eventFlow.collect { event -> if (event is AnalyticsEvent) events.add(LocalTime.now() to event) }
        }
    }
}
