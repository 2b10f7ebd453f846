/*
 * Restores a previously loaded placement from a session. With plugins, it reselects the saved
 * plugin by id and rebuilds its ui model, viewable items and breakpoints; any other session
 * reports a NO_OFFERS unload and a PlacementFailure.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.model2.SessionModel
import com.raltevo.android.vhbuildertools.uievent.NavigateToNextOffers
import com.raltevo.android.vhbuildertools.uimodel.findFirstLeaf
import com.raltevo.android.vhbuildertools.uimodel.toBreakpointMap
import com.raltevo.android.vhbuildertools.uimodel.toLayoutModel
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent

internal class RoktViewModelSavedPlacementLambda(
    private val viewModel: RoktViewModel,
) : (SessionModel) -> Unit {

    override fun invoke(session: SessionModel) {
        when {
            session is SessionModel.WithPlugins -> {
                viewModel.layoutModel = session
                // first throws NoSuchElementException if no plugin has the view model's pluginId,
                // so that id must be present in the session.
                viewModel.plugin = session.plugins.first { it.pluginId == viewModel.pluginId }
                viewModel.uiModel = viewModel.plugin.config.layout.toLayoutModel(
                    isDark = viewModel.isDarkModeEnabled.get()
                )
                findFirstLeaf(viewModel.uiModel)?.footers?.let { viewModel.viewableItems = it }
                viewModel.breakpoint = viewModel.plugin.config.layout.breakpoints().toBreakpointMap()
                // A saved offer index at or past the end, such as currentOffer 3 with three
                // offers, sends NavigateToNextOffers instead of emitting the view state.
                if (viewModel.currentOffer >= viewModel.plugin.offers.size) {
                    viewModel.setEvent(NavigateToNextOffers(null, viewModel.currentOffer))
                } else {
                    viewModel.emitCurrentViewState()
                }
            }

            else -> {
                viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_OFFERS)
                viewModel.roktEventListeners.forEach {
                    it.onEvent(
                        RoktEvent.PlacementFailure(),
                    )
                }
            }
        }
    }
}
