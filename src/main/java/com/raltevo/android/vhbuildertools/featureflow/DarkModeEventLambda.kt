/*
 * Turns a dark-mode flag into a ValueChangedEvent on the view model when run as a suspend block;
 * the scope argument goes unused.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uievent.ValueChangedEvent
import kotlinx.coroutines.CoroutineScope

internal class DarkModeEventLambda(
    private val viewModel: MarketingOfferViewModel,
    private val isDarkModeEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setEvent(ValueChangedEvent(isDarkModeEnabled))
    }
}
