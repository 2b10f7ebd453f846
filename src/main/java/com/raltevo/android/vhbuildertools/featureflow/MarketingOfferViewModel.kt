/*
 * Builds the UI state for one slot of a plugin's layout from session data, and turns UI events
 * into effects, diagnostics and viewed signals. A ValueChangedEvent stores the visible flag and
 * loads the session. It then picks the plugin whose id matches pluginId and takes the first leaf
 * of its layout, which supplies the column spans and this slot's content before Success is
 * emitted. SetCustomState updates a saved map and emits again. layoutModel, plugin and
 * distributionContent are set only by that load, and emitSuccessState reads them.
 */
package com.raltevo.android.vhbuildertools.featureflow

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.raltevo.android.vhbuildertools.diagnostics.MessageType
import com.raltevo.android.vhbuildertools.diagnostics.Severity
import com.raltevo.android.vhbuildertools.plugin.PluginModel
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository
import com.raltevo.android.vhbuildertools.repository.EventSink
import com.raltevo.android.vhbuildertools.repository.ExperienceRepository
import com.raltevo.android.vhbuildertools.model2.SessionModel
import com.raltevo.android.vhbuildertools.uimodel.Distribution
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.findFirstLeaf
import com.raltevo.android.vhbuildertools.uimodel.toBreakpointMap
import com.raltevo.android.vhbuildertools.uimodel.toLayoutModel
import com.raltevo.android.vhbuildertools.util.ErrorFormatter
import com.raltevo.android.vhbuildertools.viewmodel.BaseViewModel
import com.raltevo.android.vhbuildertools.uievent.DismissEvent
import com.raltevo.android.vhbuildertools.uievent.PageSelectedEvent
import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uievent.SetCustomState
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uievent.UiException
import com.raltevo.android.vhbuildertools.uievent.UrlSelection
import com.raltevo.android.vhbuildertools.uievent.ValueChangedEvent
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

public class MarketingOfferViewModel(
    private val roktLayoutRepository: ExperienceRepository,
    private val roktDiagnosticRepository: DiagnosticRepository,
    private val roktSignalViewedRepository: EventSink,
    public val slotIndex: Int,
    private val pluginId: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Holds the last value from ValueChangedEvent. It is passed as isVisible both to the layout
     * conversion and to the UI model.
     */
    private val viewedFlag = AtomicBoolean(false)

    private lateinit var distributionContent: Distribution
    private lateinit var layoutModel: SessionModel.WithPlugins
    private lateinit var plugin: PluginModel

    /**
     * Saved through SavedStateHandle, so custom state entries survive process recreation.
     * LinkedHashMap keeps the keys in insertion order.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    private val customStateMap: MutableMap<String, Int> by savedStateHandle.saveable {
        mutableStateOf(LinkedHashMap())
    }
    /**
     * Holds a single span of 1 until a load replaces it with the leaf's footers.
     */
    private var columnSpans = listOf(1)

    /**
     * Needs a finished load, because it reads the lateinit plugin and distributionContent.
     */
    private fun emitSuccessState() {
        val totalItems = plugin.slotLayouts.count()

        // slotIndex must be a valid index into slotLayouts. If the offer or creative is missing,
        // the custom state is an empty map.
        val slotCreative = plugin.slotLayouts[slotIndex].offer?.creative
        val customCreative = slotCreative?.copy ?: emptyMap()

        val breakpointMap = plugin.layout.model.breakpoints.toBreakpointMap()

        val uiModel = ResponsiveUiModel(
            slotIndex = slotIndex,
            totalSlotSize = totalItems,
            breakpoints = breakpointMap,
            customState = customCreative,
            columnSpans = columnSpans,
            isVisible = viewedFlag.get(),
            customStateMap = customStateMap,
        )

        setSuccessState(
            FeatureState(
                data = distributionContent,
                componentState = uiModel,
            )
        )
    }

    /**
     * Runs the base handling first, then reports the error in a coroutine. The session id is null
     * if no session has loaded yet.
     */
    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        safeLaunchWithCatch {
            val diag = ErrorFormatter.describeError(exception)
            val sessionId = if (::layoutModel.isInitialized) layoutModel.sessionId else null
            roktDiagnosticRepository.sendDiagnostic(
                type = MessageType.ERROR,
                diagnosticMessage = diag,
                severity = Severity.ERROR,
                sessionId = sessionId,
            )
        }
    }

    override suspend fun handleEvents(event: UiEvent) {
        when (event) {
            is UrlSelection -> {
                // The screen routes this effect to onFeatureDone, carrying the url and link
                // target.
                setEffect {
                    FeatureAction.UrlSelected(
                        url = event.url,
                        target = event.linkTarget,
                    )
                }
            }

            is ResponseButtonSelected -> {
                // Wrapped so the screen forwards the original event to onEvent rather than
                // onFeatureDone.
                setEffect { ResponseButtonEffect(event) }
            }

            is ValueChangedEvent -> {
                // Stored before the load, so toLayoutModel and emitSuccessState both see the new
                // value.
                viewedFlag.set(event.value)
                safeLaunch {
                    roktLayoutRepository.sessionData()
                        .call { sessionModel ->
                            if (sessionModel != null && sessionModel is SessionModel.WithPlugins) {
                                layoutModel = sessionModel
                                // first with a predicate throws NoSuchElementException if no
                                // plugin has this id.
                                plugin = layoutModel.plugins.first {
                                    it.pluginId == pluginId
                                }
                                val viewData = findFirstLeaf(
                                    component = plugin.layout.model.toLayoutModel(
                                        isVisible = viewedFlag.get()
                                    )
                                )
                                // If there is no leaf, no state is emitted and the screen keeps
                                // showing nothing.
                                if (viewData != null) {
                                    columnSpans = viewData.footers

                                    // slotIndex also indexes the leaf's items. For example,
                                    // slotIndex 2 with three items picks the third.
                                    distributionContent = viewData.items[slotIndex]
                                    emitSuccessState()
                                }
                            }
                        }
                }
            }

            is DismissEvent -> {
                // DismissEffect is not a ResponseButtonEffect, so the screen sends it to
                // onFeatureDone.
                setEffect { DismissEffect }
            }

            is PageSelectedEvent -> {
                // Page views before a load are dropped. event.index picks the slot layout and
                // event.pageId is sent as selectedIndex. A missing creative sends empty strings
                // for the guid and token.
                if (::layoutModel.isInitialized) {
                    val slotLayout = layoutModel.plugins.first {
                        it.pluginId == pluginId
                    }.slotLayouts[event.index]
                    roktSignalViewedRepository.sendViewedFlow(
                        sessionId = layoutModel.sessionId,
                        instanceGuid = slotLayout.offer?.creative?.instanceGuid.orEmpty(),
                        placementContext = layoutModel.placementContext.name,
                        jwtToken = slotLayout.offer?.creative?.token.orEmpty(),
                        attributes = emptyList(),
                        campaignViewed = emptyList(),
                        selectedIndex = event.pageId,
                    )
                }
            }

            is SetCustomState -> {
                // Writes to the saved map, then emits again so the component receives the new
                // value.
                customStateMap[event.key] = event.value
                emitSuccessState()
            }

            is UiException -> {
                // UI exceptions are reported as VIEW warnings directly in this handler, unlike
                // handleError, which sends ERROR with ERROR severity.
                roktDiagnosticRepository.sendDiagnostic(
                    type = MessageType.VIEW,
                    diagnosticMessage = ErrorFormatter.describeError(event.throwable),
                    severity = Severity.WARNING,
                    sessionId = if (::layoutModel.isInitialized) layoutModel.sessionId else null,
                )
            }

            else -> {}
        }
    }
}
