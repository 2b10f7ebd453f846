/*
 * Chooses between the long and short payment button labels from real measured widths, so it waits
 * for a layout pass before it reads any size. It sums the space taken by the summary block, the
 * spacing of the surrounding views and the button's own spacing, then compares what is left with
 * the width of the long label. It writes the result into the view model's continueButtonLabel and
 * then unregisters itself, so the check runs only once.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.raltevo.android.vhbuildertools.viewutils.ViewUtils2
import com.raltevo.android.vhbuildertools.viewutils.ViewUtils2.horizontalSpace
import com.raltevo.android.vhbuildertools.viewutils.ViewUtils2.measureTextWidth
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * Global layout listener that measures the floating summary bar once it is laid out,
 * picks the payment button label that fits the remaining width and then unregisters itself.
 */
class FloatingSummaryLayoutListener(val fragment: CheckoutDeliveryFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val btnContinue = fragment.binding.summaryBar.btnFloatingContinueCheckout
        // The long label is measured with the button's own text settings, because it is the label
        // that might not fit.
        val continueText = btnContinue.measureTextWidth(fragment.getString(StringResources.continue_to_payment))
        val floatingSummaryWidth = with(fragment.binding.summaryBar.floatingSummary) {
            // Margins count as used space. If the layout params carry no margins, zero is used.
            val marginStart = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val marginEnd = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            width + marginStart + marginEnd
        }
        // Example: a screen of 1080 minus a summary of 400, 100 for the payment view, 60 for the
        // sub-parent and 40 for the button leaves 480. A label of 450 keeps continue_to_payment.
        val availableWidth = ViewUtils2.getScreenWidth(fragment.requireContext()) -
                floatingSummaryWidth -
                fragment.binding.summaryBar.floatingSummaryPayment.horizontalSpace() -
                fragment.binding.summaryBar.floatingSummarySubParent.horizontalSpace() -
                btnContinue.horizontalSpace()

        // The comparison is strict, so a label exactly as wide as the space, such as 480 against
        // 480, falls back to go_to_payment.
        fragment.viewModel.continueButtonLabel.value = if (availableWidth > continueText)
            fragment.getString(StringResources.continue_to_payment)
        else
            fragment.getString(StringResources.go_to_payment)

        // Removal only works if the listener was added to this same button's observer. Otherwise
        // it stays registered and runs on every layout pass.
        fragment.binding.summaryBar.btnFloatingContinueCheckout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
