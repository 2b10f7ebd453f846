/*
 * After the write-review photo list has been laid out, measures its natural height into the shared
 * IntRef. It then unregisters itself so it runs only once, and hides the list.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class ReviewLayoutListener(
    private val fragment: ProductDetailsFragment,
    private val measuredHeight: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A zero size with UNSPECIFIED mode lets the list take whatever size its content asks for.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        fragment.writeReviewBottomSheetBinding.photoList.measure(measureSpec, measureSpec)
        measuredHeight.element =
            fragment.writeReviewBottomSheetBinding.photoList.measuredHeight
        fragment.writeReviewBottomSheetBinding.photoList.viewTreeObserver.removeOnGlobalLayoutListener(
            this
        )
        fragment.writeReviewBottomSheetBinding.photoList.visibility = View.GONE
    }
}
