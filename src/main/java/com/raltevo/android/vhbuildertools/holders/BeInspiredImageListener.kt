package com.raltevo.android.vhbuildertools.holders

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.inspiration.ProductListPresenter
import com.raltevo.android.vhbuildertools.items.BeInspiredItem
import com.raltevo.android.vhbuildertools.productlist3.CallbackViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredImageInteractionListener

/**
 * A tapped hotspot on a look picture (inspiration/BeInspiredAdapter): tracks the hotspot click
 * with the look's title and position, then opens the product page as the look's carousel does
 * (productlist3/ProductActionHandler).
 */
internal class BeInspiredImageListener(
    private val holder: CallbackViewHolder,
    private val item: BeInspiredItem,
) : BeInspiredImageInteractionListener {

    override fun onHotspotProductClick(product: ContentDataModel.BeInspired.Look.Product) {
        val sku = product.productTileModel?.sku ?: product.productVariantCode
        val fragment = (holder.callback as ProductListPresenter).component
        fragment.inspirationViewModel.trackInteraction(
            AnalyticsEvent.InspiredHotspotInteractionEvent.HotspotInteractionType.CLICK,
            item.title,
            item.look.lookPosition,
            sku,
        )
        fragment.getMainActivity()?.nbNavigator?.openProduct(sku)
    }
}
