/*
 * Adapts fragment callbacks to a one-argument function chosen by switchIndex. Index 0 copies a
 * loading Event's boolean into the main view model's loading flag, and any other index posts a
 * wishlist status to the host activity.
 */
package com.raltevo.android.vhbuildertools.bagaction

import com.raltevo.android.vhbuildertools.apifeedback.Event
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus

internal class DeliveryPdpFunction1(
    val fragment: DeliveryPdpFragment,
    val switchIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (switchIndex) {
            0 -> {
                val event = p1 as Event<*>
                val isVisible = event.content as Boolean?
                if (isVisible != null) {
                    fragment.mainViewModel.isLoading.setValue(isVisible)
                }
            }
            else -> {
                val status = p1 as WishlistStatus
                fragment.hostActivity?.postWishlistStatus(status)
            }
        }
    }
}
