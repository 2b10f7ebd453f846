package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder2

/**
 * Wishlist toggle callback; the price argument is only null-checked and the analytics data goes
 * unused.
 */
class WishlistToggleHandler(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : Function6<String, String, Float, FirebaseAnalyticsEventData, String?, ProductViewHolder2, Boolean> {

    override fun invoke(
        o1: String,
        o2: String,
        o3: Float,
        o4: FirebaseAnalyticsEventData,
        o5: String?,
        o6: ProductViewHolder2,
    ): Boolean {
        val r1 = fragment
        val i = caseIndex
        val s = o1
        val s1 = o2
        o3.javaClass
        val e1 = o4
        val s2 = o5
        val m1 = o6
        val i1 = ProductListFragment.defaultPosition
        when (i) {
            0 -> {
                // The result handler keeps the sku and view holder so the row can update when the
                // add completes.
                val e2 = r1.viewModel.addToWishlist(s, s2, WishlistStatusHandler(r1, s, m1, 0))
                // The click is tracked with the returned flag, and the same flag is returned to
                // the caller.
                r1.trackProductClick(s, e2)
                return e2
            }
            else -> {
                val e2 = r1.viewModel.addToWishlist(s, s2, WishlistStatusHandler(r1, s, m1, 1))
                r1.trackProductClick(s, e2)
                return e2
            }
        }
    }
}
