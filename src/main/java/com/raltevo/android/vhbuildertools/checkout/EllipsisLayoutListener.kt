/*
 * Checks once, after the banner text has been laid out, whether it was cut off. If its last line
 * is ellipsized, the read-more button shows and the hint hides; otherwise the reverse happens.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.View
import android.view.ViewTreeObserver

class EllipsisLayoutListener(
    private val fragment: CreditPaymentFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layout = fragment.binding.bannerSection.bannerText.layout
        val lines = layout.lineCount
        // With zero lines nothing changes, but the listener is still removed below.
        if (lines > 0) {
            // Check whether the last line is ellipsized
            if (layout.getEllipsisCount(lines - 1) > 0) {
                fragment.binding.bannerSection.readMoreButton.visibility = View.VISIBLE
                fragment.binding.bannerSection.bannerHint.visibility = View.GONE
                fragment.binding.bannerSection.readMoreButton.setOnClickListener(CheckoutClickListener3(fragment, 17))
            } else {
                fragment.binding.bannerSection.readMoreButton.visibility = View.GONE
                fragment.binding.bannerSection.bannerHint.visibility = View.VISIBLE
                // Clearing the click listener keeps a hidden button from holding an old click
                // handler.
                fragment.binding.bannerSection.readMoreButton.setOnClickListener(null)
            }
        }
        // Remove the observer after use
        fragment.binding.bannerSection.bannerText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
