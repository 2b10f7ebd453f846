/*
 * Click listener for a parcel-shop row that updates the adapter's selection and the matching map
 * marker, reaching the fragment through the owner's callback, which must be
 * CheckoutDeliveryCallbacks.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.view.View
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectListData

class ParcelShopClickListener(
    private val owner: ParcelShopListAdapter,
    private val position: Int,
    private val item: ClickAndCollectListData,
    private val kind: Int
) : View.OnClickListener {
    /**
     * kind 0 selects the shop and its map marker; any other kind also switches to the second
     * tab of the filter section.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // position is the adapter position captured at bind time, and selectItem indexes
                // the current list with it.
                owner.selectItem(position)
                CheckoutDeliveryFragment.selectMarkerAt((owner.callback as CheckoutDeliveryCallbacks).fragment, item, position)
            }
            else -> {
                owner.selectItem(position)
                // getTabAt(1) returns null when there are fewer than two tabs, and then no tab is
                // selected.
                CheckoutDeliveryFragment.selectMarkerAt((owner.callback as CheckoutDeliveryCallbacks).fragment, item, position)
                (owner.callback as CheckoutDeliveryCallbacks).fragment
                    .binding
                    .filterSection
                    .tabs
                    .getTabAt(1)?.select()
            }
        }
    }
}
