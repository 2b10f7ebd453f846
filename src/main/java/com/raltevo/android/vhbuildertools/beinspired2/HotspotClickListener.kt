/*
 * Handles a tap on a shop-the-look hotspot bubble. It logs a hotspot_click event with the SKU, the
 * float passed in as hotspotPosition and the look title. It then opens the product page for that
 * SKU and records the hotspot interaction and the look selection on the fragment's view model.
 */
package com.raltevo.android.vhbuildertools.beinspired2

import android.view.View
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.beinspiredlooks.LookHotspotClickHandler
import com.raltevo.android.vhbuildertools.inspiration.ProductListPresenter
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

internal class HotspotClickListener(
    private val callback: HotspotClickCallback?,
    private val sku: String,
    private val hotspotPosition: Float
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null callback makes the tap do nothing. A non-null callback must be a
        // LookHotspotClickHandler, and its holder's listener must be a ProductListPresenter, or
        // the casts below throw.
        val callback = callback ?: return
        val clickHandler = callback as LookHotspotClickHandler
        val holder = clickHandler.holder
        val lookListener = holder.listener
        val look = clickHandler.look
        val title = look.data.title
        val lookNumber = look.data.lookNumber
        val lookIndex = holder.lookIndex
        val fragment = (lookListener as ProductListPresenter).fragment
        val viewModel = fragment.viewModel

        FirebaseEventTracker.instance.logEvent(
            FirebaseAnalyticsEventData(
                eventName = "hotspot_click",
                category = "SHOP THE LOOK",
                productSku = sku,
                value = hotspotPosition,
                label = title
            )
        )

        fragment.baseActivity?.navigator?.openProduct(sku)

        viewModel.trackHotspotInteraction(AnalyticsEvent.ShopTheLook.Interaction.CLICK, title, lookNumber, sku)
        viewModel.trackLookSelection(title, lookNumber, lookIndex)
    }

}
