/*
 * Handles a fetched session for an initial load. A session with plugins hides the loading
 * indicator, is stored as the layout model, and has each plugin routed in turn; any other session
 * goes to handleResponseFailure with NO_OFFERS. Overlay and bottom sheet plugins become effect
 * builders for setEffect. An embedded plugin whose location equals currentLocation fills the view
 * model's ui model, plugin, breakpoints and viewable items before emitCurrentViewState runs, and
 * every other embedded plugin reports NO_WIDGET.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.model2.SessionModel
import com.raltevo.android.vhbuildertools.uimodel.BottomSheetUiModel
import com.raltevo.android.vhbuildertools.uimodel.OverlayUiModel
import com.raltevo.android.vhbuildertools.uimodel.findFirstLeaf
import com.raltevo.android.vhbuildertools.uimodel.toBreakpointMap
import com.raltevo.android.vhbuildertools.uimodel.toLayoutModel
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent

internal class RoktViewModelLoadLayoutLambda(
    private val viewModel: RoktViewModel,
    private val currentLocation: String?,
) : (SessionModel) -> Unit {

    override fun invoke(session: SessionModel) {
        when (session) {
            is SessionModel.WithPlugins -> {

                // The indicator is hidden before any plugin is checked, so it is hidden even when
                // the session ends in a failure.
                viewModel.eventsCallback?.onShouldHideLoadingIndicator()
                viewModel.roktEventListeners.forEach {
                    it.onEvent(
                        RoktEvent.HideLoadingIndicator,
                    )
                }
                viewModel.layoutModel = session
                val sessionHasPlugins = session.plugins.isNotEmpty()
                // An empty plugin list reports one NO_WIDGET unload and one PlacementFailure; the
                // loop below then does nothing.
                if (!sessionHasPlugins) {
                    viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                    viewModel.roktEventListeners.forEach {
                        it.onEvent(
                            RoktEvent.PlacementFailure(),
                        )
                    }
                }
                session.plugins.forEach { pluginModel ->
                    // Overlay and bottom sheet layouts open in their own container
                    when (pluginModel.config.layout.toLayoutModel(
                        isDark = viewModel.isDarkModeEnabled.get()
                    )) {
                        is OverlayUiModel -> {
                            viewModel.setEffect(
                                RoktViewModelOverlayLayoutLambda(
                                    viewModel = viewModel,
                                    pluginModel = pluginModel,
                                )
                            )
                            // Works like continue: moves on to the next plugin without reaching
                            // the location check.
                            return@forEach
                        }

                        is BottomSheetUiModel -> {
                            viewModel.setEffect(
                                RoktViewModelBottomSheetLayoutLambda(
                                    viewModel = viewModel,
                                    pluginModel = pluginModel,
                                )
                            )
                            return@forEach
                        }

                        else -> Unit
                    }

                    // If several plugins match, each one overwrites the previous fields and emits
                    // again, so the last match is what remains.
                    if (currentLocation == pluginModel.location) {
                        viewModel.uiModel = pluginModel.config.layout.toLayoutModel(
                            isDark = viewModel.isDarkModeEnabled.get()
                        )
                        viewModel.plugin = pluginModel
                        viewModel.breakpoint = pluginModel.config.layout.breakpoints().toBreakpointMap()
                        findFirstLeaf(viewModel.uiModel)?.footers?.let { viewModel.viewableItems = it }
                        viewModel.emitCurrentViewState()
                        return@forEach
                    }
                    // Reached once per embedded plugin with a different location, so two such
                    // plugins report two failures even when a third plugin matches.
                    viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                    viewModel.roktEventListeners.forEach {
                        it.onEvent(
                            RoktEvent.PlacementFailure(),
                        )
                    }
                }
            }

            else -> viewModel.handleResponseFailure(Rokt.UnloadReasons.NO_OFFERS)
        }
    }
}
