/*
 * Forwards a page index and its selected flag to the view model as one PageSelectedEvent, keeping
 * that argument order.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uievent.PageSelectedEvent

internal class FeatureOptionEventLambda(
    private val viewModel: MarketingOfferViewModel
) : Function2<Int, Boolean, Unit> {
    override fun invoke(selectedPageIndex: Int, isSelected: Boolean) {
        viewModel.setEvent(PageSelectedEvent(selectedPageIndex, isSelected))
    }
}
