package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig
import com.raltevo.android.vhbuildertools.fontitem.LifeCycleObserver
import com.raltevo.android.vhbuildertools.rokt.LifecycleTracker
import com.raltevo.android.vhbuildertools.model.AnalyticsEvent
import com.raltevo.android.vhbuildertools.model.DiagnosticEvent
import com.raltevo.android.vhbuildertools.model.EventMetadata
import com.raltevo.android.vhbuildertools.model.SignalType2
import com.raltevo.android.vhbuildertools.mz.a0
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mz.p1
import com.raltevo.android.vhbuildertools.mz.y
import com.raltevo.android.vhbuildertools.repository.EventRepository
import com.raltevo.android.vhbuildertools.repository.TimeOnSiteRepository
import com.raltevo.android.vhbuildertools.vz.b

import java.util.concurrent.ConcurrentHashMap

/**
 * All session state is keyed by parentGuid; one time-on-site session exists per parentGuid at a
 * time.
 */
class SessionTracker(
    val coroutineScope: CoroutineScope,
    val ioDispatcher: a0,
    val eventRepository: EventRepository,
    val lifeCycleObserver: LifeCycleObserver,
    val roktSdkConfig: SdkConfig

) : TimeOnSiteRepository {

    /**
     * The maps are concurrent on their own, and sessionMutex is held where several of them change
     * together.
     */
    val pendingJobs = ConcurrentHashMap<String, p1>()
    val lastActiveTimes = ConcurrentHashMap<String, Long>()
    val sessionSignals = ConcurrentHashMap<String, DiagnosticEvent>()
    val resumeHandlers = ConcurrentHashMap<String, SessionResumeTask>()
    val sessionMutex: b = com.raltevo.android.vhbuildertools.vz.a()

    override suspend fun startTimeOnSite(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<AnalyticsEvent>,
        attributes: List<AnalyticsEvent>,
        resumable: Boolean

    ) {

        // Check if this is resumable
        if (resumable) {

            // Prepare a resume handler for this session
            val resumeHandler = SessionResumeTask(
                this,
                parentGuid
            )

            // Add the resume handler to the lifecycle observer
            val lifecycleTracker = lifeCycleObserver as LifecycleTracker
            // The cast throws ClassCastException unless the observer is a LifecycleTracker.
            synchronized(lifecycleTracker) {

                // Add a resumable lifecycle callback
                lifecycleTracker.resumables.add(
                    resumeHandler
                )
            }

            // Keep the resume handler of this session signal
            synchronized(this) {
                // A second start with the same parentGuid replaces the stored handler, while the
                // earlier one stays registered with the tracker.
                resumeHandlers[parentGuid] = resumeHandler
            }
        }

        // Build the time-on-site session signal
        val timeOnSiteDiagnostic = DiagnosticEvent(
            sessionId,
            SignalType2.SignalTimeOnSite,
            token,
            parentGuid,
            pageInstanceGuid,
            "",
            attributes = attributes,
            extraMetadata = extraMetadata
        )

        // Replace the session state while holding the session lock
        sessionMutex.e(null)
        // The mutex is released in finally so an exception while replacing state cannot leave it
        // locked.
        try {

            // Cancel existing time-on-site job and store the new session state
            pendingJobs[parentGuid]?.f(null)
            // Starting again for the same parentGuid cancels the earlier job and overwrites its
            // signal and start time.
            sessionSignals[parentGuid] = timeOnSiteDiagnostic
            lastActiveTimes[parentGuid] = System.currentTimeMillis()
        } finally {
            // The new job is stored after the lock is released, so its store is not covered by the
            // mutex.
            sessionMutex.g(null)
        }

        // Launch the job itself to handle the in-app time on site signal
        pendingJobs[parentGuid] = coroutineScope.y(ioDispatcher) {
        }
    }

    /**
     * An unknown key posts nothing but still clears the maps, so a repeated stop is harmless.
     */
    suspend fun stopTimeOnSite(
        key: String,
        sessionId: String,
        token: String,
        isExternal: Boolean

    ) {

        // The session was established correctly with a diagnostic signal
        sessionSignals[key]?.let { session ->

            // Only allow the signals requested through the config
            if (roktSdkConfig.isFeatureEnabled("time-on-site")) {

                // Build the metadata that tells whether this session end is internal or external
                val externalMetadata = EventMetadata(
                    sessionId,
                    "true",
                    token,
                    if (isExternal) "external" else "internal"
                )

                // Publish the event through the data layer as normal
                eventRepository.postEvent(
                    session.type,
                    session.sessionId,
                    session.parentGuid,
                    session.token,
                    pageInstanceGuid = session.pageInstanceGuid,
                    metadata = externalMetadata,
                    extraMetadata = session.extraMetadata,
                    attributes = session.attributes
                )
            }
        }

        // Clear out the overall data last after publishing time on site signal
        sessionMutex.e(null)
        // The mapping is removed but the job is not cancelled here.
        try {
            // Removal happens after posting, so the signal is still readable while the event is
            // built.
            pendingJobs.remove(key)
            sessionSignals.remove(key)
            lastActiveTimes.remove(key)
        } finally {
            sessionMutex.g(null)
        }
    }
}
