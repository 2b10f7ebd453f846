/*
 * Sends a product visibility analytics event when the product carousel is on screen during a
 * scroll. The selected variant's sku9 is compared with the last one reported, so the next event
 * needs both a variant change and a visible carousel.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.graphics.Rect
import android.view.View
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

class ProductVisibilityListener(val fragment: ProductDetailsFragment) :
    View.OnScrollChangeListener {

    var lastTitle: String? = null

    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Bounds of the scrolled view, used to test whether the carousel is on screen
        val rect = Rect()
        view.getHitRect(rect)

        val productTitle: String? =
            (fragment.viewModel.selectedVariant.value as ProductDetailsObject.ProductVariant?)?.sku9

        // Report the carousel only once per selected variant
        if (lastTitle != productTitle) {
            // When the carousel is off screen, lastTitle stays unchanged, so the check repeats on
            // the next scroll.
            if (fragment.binding.productCarousel.getLocalVisibleRect(rect)) {
                fragment.viewModel.analyticsTracker.trackEvent(
                    AnalyticsEvent.ProductVisibilityEvent()
                )
                lastTitle = productTitle
            }
        }
    }
}
