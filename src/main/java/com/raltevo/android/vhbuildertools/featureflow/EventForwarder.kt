/*
 * Passes each UiEvent it is called with straight to the view model's setEvent, unchanged.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uievent.UiEvent

internal class EventForwarder(
    private val viewModel: MarketingOfferViewModel
) : Function1<UiEvent, Unit> {
    override fun invoke(event: UiEvent) {
        viewModel.setEvent(event)
    }
}
