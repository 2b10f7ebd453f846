/*
 * Handles a finished swipe on a bag list row: it finds the row's product, skips delivery
 * subscription items and free gifts, shows a spinner, and asks the fragment's view model to move
 * the product to the wishlist. The swipe direction picks the result callback. Swipes other than
 * left also send a remove request analytics event.
 */
package com.raltevo.android.vhbuildertools.bag

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.ProductType
import com.raltevo.android.vhbuildertools.credit.BagSwipeResultCallback
import com.raltevo.android.vhbuildertools.deeplink.SwipeActionCallback
import com.raltevo.android.vhbuildertools.events2.BagRemoveRequest
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * Construction throws if the context is null or the adapter is not a BagAdapter.
 */
internal class BagWishlistSwipeCallback(
    private val fragment: BagFragment,
    context: Context?,
    adapter: RecyclerView.Adapter<*>?,
    onSwipeStarted: (Boolean) -> Unit
) : SwipeActionCallback(context!!, adapter as BagAdapter, onSwipeStarted) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        fragment.binding.refreshLayout.isEnabled = true
        val adapter = fragment.binding.recyclerView.adapter as BagAdapter
        // The position indexes the differ's current list. A row with no product returns here,
        // before the spinner is shown.
        val product = (adapter.mDiffer.currentList[position]).product ?: return
        // Delivery subscription items and free gifts are not handled by swipe
        if (FeatureFlags.isDeliverySubscriptionItem(product.sku7) || product.productType == ProductType.FREE_GIFT.value) return
        // The spinner is shown only after the skip checks, so skipped rows never show it.
        fragment.viewModel.shouldShowSpinner.value = Event(true)
        when (direction) {
            ItemTouchHelper.LEFT -> {
                fragment.viewModel.moveToWishlist(
                    product,
                    BagSwipeResultCallback(adapter, viewHolder, fragment)
                )
            }

            else -> {
                fragment.viewModel.moveToWishlist(
                    product,
                    BagItemCallback(0, fragment, product, adapter, viewHolder)
                )
                // If sku7 does not parse, the move still runs but no analytics event is sent.
                val sku = Sku.parse(product.sku7)
                if (sku != null) {
                    fragment.analyticsService.track(
                        BagRemoveRequest(
                            sku = sku,
                            qtyInBag = product.quantity
                        )
                    )
                }
            }
        }
    }
}
