/*
 * Handles the three click actions of a click-and-collect delivery row, picked once by kind and run
 * each time the instance is invoked as a (Boolean, Int) function. Kind 0 makes the tapped option
 * the only selected one and stores the express choice in the view model state. Kind 1 opens the
 * collection-point picker, and any other kind shows details for the currently selected shop. Each
 * branch reaches the view model through the host adapter's callbacks, which must be
 * ClickAndCollectCallbacks or the cast throws. Each branch ends by tracking an analytics event
 * whose type depends on isExpress.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.checkout.ClickAndCollectCallbacks
import com.raltevo.android.vhbuildertools.checkout.ClickAndCollectFunction

class DeliveryClickHandler(
    private val host: ClickAndCollectAdapter,
    private val kind: Int
) : (Boolean, Int) -> Unit {

    override fun invoke(isExpress: Boolean, position: Int) {
        when (kind) {
            0 -> {
                // Sets selected on every item so that only the one at position is true; a position
                // outside the list leaves all items unselected.
                host.differ.currentList.forEachIndexed { index, it ->
                    it.selected = index == position
                }
                // Rebinds the whole list, because any row may have changed its selected flag, not
                // only the tapped one.
                host.notifyItemRangeChanged(0, host.differ.currentList.size, null)
                val fragment = (host.callbacks as ClickAndCollectCallbacks).viewModel
                fragment.state.value.expressSelected.value = isExpress
                // Runs after expressSelected is written, so the refresh sees the new choice.
                fragment.refreshDeliveryOptions()
                fragment.analytics.track(
                    AnalyticsEvent.DeliveryTypeEvent(
                        if (isExpress) AnalyticsEvent.DeliveryTypeEvent.Type.DELIVERY_TYPE_CC_EXPRESS_CLICK
                        else AnalyticsEvent.DeliveryTypeEvent.Type.DELIVERY_TYPE_CC_STANDARD_CLICK
                    )
                )
            }
            1 -> {
                val fragment = (host.callbacks as ClickAndCollectCallbacks).viewModel
                fragment.activity()?.let { activity ->
                    val expressSelected = fragment.state.value.expressSelected.value ?: false
                    val car = fragment.repo.cart.value
                    val priceText = activity.buildPriceLabel(
                        car?.expressCollectDeliveryDetails?.expressCollectCutOffTime,
                        expressSelected
                    )
                    activity.openClickAndCollectLocationPicker(
                        priceText,
                        fragment.state.value.searchResult,
                        fragment.state.value.selectedShopId,
                        ClickAndCollectFunction(fragment, 0)
                    )
                }
                // Tracked even when activity() is null and the picker does not open.
                fragment.analytics.track(
                    AnalyticsEvent.DeliveryTypeEvent(
                        if (isExpress) AnalyticsEvent.DeliveryTypeEvent.Type.DELIVERY_TYPE_CC_EXPRESS_CHANGE
                        else AnalyticsEvent.DeliveryTypeEvent.Type.DELIVERY_TYPE_CC_STANDARD_CHANGE
                    )
                )
            }
            else -> {
                val fragment = (host.callbacks as ClickAndCollectCallbacks).viewModel
                // Details are shown only when the activity, a selected shop id and a shop list all
                // exist; if no shop matches the id, selectedShop is null and is still passed.
                fragment.activity()?.let { activity ->
                    fragment.state.value.selectedShopId?.let { selectedId ->
                        fragment.state.value.searchResult?.parcelShops?.let {
                            val expressSelected = fragment.state.value.expressSelected.value ?: false
                            val car = fragment.repo.cart.value
                            val priceText = activity.buildPriceLabel(
                                car?.expressCollectDeliveryDetails?.expressCollectCutOffTime,
                                expressSelected
                            )
                            val selectedShop = it.firstOrNull { store ->
                                store.parcelShopId == selectedId
                            }
                            activity.showCollectionDetails(
                                false,
                                priceText,
                                selectedShop,
                                null,
                                null
                            )
                        }
                    }
                }
                fragment.analytics.track(
                    AnalyticsEvent.DeliveryTypeEvent(
                        if (isExpress) AnalyticsEvent.DeliveryTypeEvent.Type.DELIVERY_TYPE_CC_EXPRESS_MAP
                        else AnalyticsEvent.DeliveryTypeEvent.Type.DELIVERY_TYPE_CC_STANDARD_MAP
                    )
                )
            }
        }
    }
}
