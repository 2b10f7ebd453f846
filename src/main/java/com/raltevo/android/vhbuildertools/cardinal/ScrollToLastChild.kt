/*
 * After a short pause, smooth-scrolls the payment form so that the bottom of the scroll view's
 * last child sits a computed distance below the top of the viewport. That distance is the sum of
 * several binding heights, the fragment's billing and card offsets, and a fixed 24 dp margin.
 */
package com.raltevo.android.vhbuildertools.cardinal

import android.graphics.Rect
import android.widget.ScrollView
import com.raltevo.android.vhbuildertools.binding.CheckoutSectionsBinding
import com.raltevo.android.vhbuildertools.extensions.dpToPx
import kotlinx.coroutines.delay

internal class ScrollToLastChild(
    private val fragment: PaymentCardFragment,
    private val scrollView: ScrollView,
    private val layoutPaymentCard: CheckoutSectionsBinding,
) {
    suspend fun scrollToLastChild() {
        // Heights are read only after this 50 ms suspension.
        delay(50)
        val scrollView = scrollView
        val layout = layoutPaymentCard
        val rect = Rect()
        val motionLayoutHeight = scrollView.height
        rect.top = 0
        rect.bottom = motionLayoutHeight
        val childCount = scrollView.childCount
        // With no children, the target stays at the viewport height.
        if (childCount > 0) {
            val lastChild = scrollView.getChildAt(childCount - 1)
            rect.bottom = lastChild.bottom
            rect.top = rect.bottom - motionLayoutHeight
        }
        val currentPosition = rect.bottom
        val topOffset = layout.contentLayout.height +
                layout.paymentSection.includedLayout.includedDivider.height +
                layout.paymentSection.includedLayout.firstButton.bottomSpacer.height +
                fragment.billingOffset +
                fragment.cardOffset
        // For example, a last child ending at 2000 px with a 600 px offset and 24 dp equal to 72
        // px scrolls to y = 1328.
        scrollView.smoothScrollTo(0, currentPosition - (topOffset + 24.dpToPx))
    }
}
