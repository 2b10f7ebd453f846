/*
 * Collects session models for one execute and routes each one to rendering. Every emission first
 * stamps timings, then sets the state bag's end time and reads the start and end times back from
 * the bag for this executeId; a missing bag makes both null. Placement sessions are wrapped with
 * those times and the font typefaces, then sent to the legacy two-step or plain legacy path.
 * Plugin sessions hide the loading indicator, send three telemetry signals and go to plugin
 * handling. An exception inside the try becomes a legacy execute with an error result and no
 * placeholders.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import com.raltevo.android.vhbuildertools.event.sendSignal
import com.raltevo.android.vhbuildertools.model2.SessionModel
import com.raltevo.android.vhbuildertools.model2.WrappedPlacementExperienceModel
import com.raltevo.android.vhbuildertools.result2.ErrorResult
import com.raltevo.android.vhbuildertools.result2.SuccessResult
import com.raltevo.android.vhbuildertools.rokt.FontLoader
import com.raltevo.android.vhbuildertools.signal.SignalType2
import com.raltetia.core.models.PartnerAppConfigMode
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * placeholders and callbackReference are held weakly, so a widget or callback the host has dropped
 * is skipped rather than kept alive by this collector.
 */
internal class ExecuteCollector(
    private val implementation: RoktInternalImplementation,
    private val executeId: String,
    private val scope: CoroutineScope,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>,
    private val eventCallback: Rokt.RoktEventCallback?,
    private val viewName: String,
    private val attributes: Map<String, String>,
    private val callback: Rokt.RoktCallback?,
    private val callbackReference: WeakReference<Rokt.RoktCallback>?,
    private val timeStampedViewName: String,
    private val partnerAppConfigMode: PartnerAppConfigMode
) : FlowCollector<SessionModel> {

    override suspend fun emit(session: SessionModel) {
        // This runs outside the try, so a failure here propagates to whoever collects the flow
        // instead of reaching the error path below.
        implementation.captureEventTimeStamps(session)
        try {
            implementation.updateEventEndTimestamp(executeId)

            val start =
                implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventStartTimestamp
            val end =
                implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp
            when (session) {
                is SessionModel.WithPlacements -> {
                    // It is launched separately so that emit carries on without waiting for the
                    // timing upload.
                    scope.launch { implementation.sendTimings() }
                    val wrappedPlacementExperienceModel = WrappedPlacementExperienceModel(
                        session,
                        start,
                        end,
                        fontTypefaces
                    )
                    val widgets = implementation.transformWidgets(placeholders)
                    // A present event callback selects the two-step legacy path; otherwise the
                    // plain legacy execute is used with the same widgets and model.
                    eventCallback?.let { roktEventCallback ->
                        implementation.legacyExecute2Step(
                            viewName = viewName,
                            attributes = attributes,
                            callback = callback,
                            placeholders = widgets,
                            eventCallback = roktEventCallback,
                            experienceModel = SuccessResult(wrappedPlacementExperienceModel)
                        )
                    } ?: implementation.legacyExecute(
                        viewName = viewName,
                        attributes = attributes,
                        callback = callback,
                        placeholders = widgets,
                        experienceModel = SuccessResult(wrappedPlacementExperienceModel)
                    )
                }

                is SessionModel.WithPlugins -> {
                    // The indicator is hidden through the weakly held callback, if it is still
                    // alive, and through every listener registered for this view.
                    callbackReference?.get()?.onShouldHideLoadingIndicator()
                    implementation.applicationStateRepository.getAllEventListener(viewName)
                        .forEach { it.onEvent(RoktEvent.HideLoadingIndicator) }

                    val sessionId = session.sessionId
                    val jwtToken = session.placementContext.jwtToken
                    val signalDestination = session.placementContext.signalDestination

                    // Send SDK initialization telemetry
                    implementation.roktEventRepository.sendSignal(
                        SignalType2.SignalInitialize,
                        sessionId,
                        jwtToken,
                        signalDestination,
                        start,
                    )
                    // Send loading lifecycle telemetry
                    implementation.roktEventRepository.sendSignal(
                        SignalType2.SignalLoadStart,
                        sessionId,
                        jwtToken,
                        signalDestination,
                        start
                    )
                    // Initialize and load start use the start time, while load complete uses the
                    // end time read above.
                    implementation.roktEventRepository.sendSignal(
                        SignalType2.SignalLoadComplete,
                        sessionId,
                        jwtToken,
                        signalDestination,
                        end
                    )

                    val partnerDataInfo = PartnerDataInfo(
                        executeId = executeId,
                        viewName = viewName,
                        attributes = attributes,
                        timeStampedViewName = timeStampedViewName,
                        partnerAppConfigMode = partnerAppConfigMode
                    )

                    // This runs only when typefaces were given; the cast throws if the store is
                    // not a FontLoader, and the catch below then handles it like any other
                    // failure.
                    fontTypefaces?.let {
                        (implementation.appProvider.fontFamilyStore as FontLoader).fontFamilies = it
                    }
                    implementation.handlePlugins(
                        viewName = viewName,
                        sessionResponse = session.plugins,
                        sessionId = sessionId,
                        executeId = executeId,
                        partnerDataInfo = partnerDataInfo,
                        widgetReferences = placeholders,
                        callbackReference = callbackReference
                    )
                }
            }
        } catch (ex: Exception) {
            // On the error path, timings are sent in the background and the legacy path gets the
            // exception as an ErrorResult, with no placeholders.
            scope.launch { implementation.sendTimings() }
            implementation.legacyExecute(
                viewName = viewName,
                attributes = attributes,
                callback = callback,
                placeholders = null,
                experienceModel = ErrorResult(ex)
            )
        }
    }
}
