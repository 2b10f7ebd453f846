package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem

/**
 * Click on one of the two controls of a call-to-action row (which: 0 = text link, 1 = button).
 * The text link opens the item's deeplink, the button its secondary deeplink; the tapped control's
 * label is reported as the CTA title.
 */
class CallToActionClickListener(
    private val holder: CallToActionViewHolder,
    private val item: HomeScreenItem,
    private val index: Int,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val ctaTitle = if (which == 0) item.title else item.subtitle
        val action = if (which == 0) item.deeplink else item.secondaryDeeplink
        holder.onCallToAction(
            item,
            CallToActionViewHolder.toCtaData(item, index, ctaTitle, which),
            FirebaseAnalyticsEventData(),
            action
        )
    }
}
