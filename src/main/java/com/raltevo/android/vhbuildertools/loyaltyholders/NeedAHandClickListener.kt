package com.raltevo.android.vhbuildertools.loyaltyholders

import android.view.View
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType

/**
 * Click on a need-a-hand carousel card (LoyaltyClickListener kind 0): the card's item type picks
 * the injected host's handler; item types other than the four handled ones only log.
 */
class NeedAHandClickListener(val data: LoyaltyObject, val handler: NeedAHandViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (data.itemType) {
            LoyaltyObjectType.FAQ -> {
                handler.needAHandCarouselClickHandler.onFaqsClicked(data.title)
            }
            LoyaltyObjectType.FEEDBACK -> {
                handler.needAHandCarouselClickHandler.onFeedbackClicked()
            }
            LoyaltyObjectType.WEB_LINK -> {
                val url = data.urlLink
                val title = data.title
                handler.needAHandCarouselClickHandler.onTermsClicked(url, title)
            }
            LoyaltyObjectType.OPT_OUT -> {
                handler.needAHandCarouselClickHandler.onOptOutClicked()
            }
            else -> AppLogger.d("Unexpected view type for LoyaltyObject")
        }
    }
}
