/*
 * Handles a parcel shop chosen from click-and-collect search results. It stores the result on the
 * checkout view model, passes the id, address and name to the supplied processor, updates two view
 * model values and tracks a confirm-collection-point analytics event.
 */
package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.composables.HtmlTagProcessor
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult

class ParcelShopSelectionHandler(
    private val activity: CheckoutActivity,
    private val onShopSelected: HtmlTagProcessor
) : (String, ParcelShop.ParcelShopAddress, String, String, Boolean, ClickAndCollectSearchResult) -> Unit {

    override fun invoke(id: String, address: ParcelShop.ParcelShopAddress, shopName: String, distanceMiles: String, phoneNumberFlag: Boolean, searchResult: ClickAndCollectSearchResult) {
        activity.viewModel.clickAndCollectResult = searchResult
        onShopSelected.invoke(id, address, shopName)
        // Looks up the chosen shop by id in this search result; null is set when no shop matches.
        activity.viewModel.gpayLoading.setValue(searchResult.parcelShops.firstOrNull { it.parcelShopId == id })
        activity.viewModel.creditLoading.setValue(distanceMiles)
        activity.analyticsService.track(AnalyticsEvent.PaymentInteractionEvent(AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.CLICK_COLLECT_CONFIRM_COLLECTION_POINT))
    }
}
